/*
 * Abstract grid sampler with one shared instance, a DefaultTransformer created at class
 * initialisation and returned by getInstance. Subclasses produce a sizeX by sizeY BitMatrix,
 * either from a ReviewPage or from sixteen coordinates forming eight points, and may throw
 * NotFoundException. clampPoints is a helper for subclasses that pulls sample coordinates back
 * onto the image.
 */
package binarizer;

import barcode.NotFoundException;

public abstract class PerspectiveTransformer {

    private static PerspectiveTransformer instance;

    static {
        instance = new DefaultTransformer();
    }

    public static PerspectiveTransformer getInstance() {
        return instance;
    }

    public abstract BitMatrix sampleGrid(BitMatrix bitMatrix, int sizeX, int sizeY, ReviewPage reviewPage) throws NotFoundException;

    public abstract BitMatrix transformQuad(BitMatrix bitMatrix, int sizeX, int sizeY, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, float x5, float y5, float x6, float y6, float x7, float y7, float x8, float y8) throws NotFoundException;

    /**
     * Moves points lying exactly one pixel outside the image back onto its border, scanning from both ends
     * until a point needs no adjustment. Points further outside cause a NotFoundException.
     */
    protected static void clampPoints(BitMatrix bitMatrix, float[] points) throws NotFoundException {
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        // maxOffset is length - 1 so each x index still has a y after it; a trailing odd value is
        // ignored.
        int maxOffset = points.length - 1;
        boolean nudged = true;
        for (int offset = 0; offset < maxOffset && nudged; offset += 2) {
            // The cast truncates toward zero, so a coordinate such as -0.5 becomes 0 and is left
            // unchanged.
            int x = (int) points[offset];
            int yOffset = offset + 1;
            int y = (int) points[yOffset];
            // With a width of 100, an x of -1 becomes 0 and an x of 100 becomes 99, while -2 or
            // 101 throws.
            if (x < -1 || x > width || y < -1 || y > height) {
                throw NotFoundException.getInstance();
            }
            if (x == -1) {
                points[offset] = 0.0f;
                nudged = true;
            } else if (x == width) {
                points[offset] = (float) (width - 1);
                nudged = true;
            } else {
                // nudged is reset by x alone and set again if y moved, so the scan ends after the
                // first point where neither coordinate moved.
                nudged = false;
            }
            if (y == -1) {
                points[yOffset] = 0.0f;
                nudged = true;
            } else if (y == height) {
                points[yOffset] = (float) (height - 1);
                nudged = true;
            }
        }
        // A second pass from the last point treats points at the end of the array the same way.
        boolean nudgedBackward = true;
        for (int offset = points.length - 2; offset >= 0 && nudgedBackward; offset -= 2) {
            int x = (int) points[offset];
            int yOffset = offset + 1;
            int y = (int) points[yOffset];
            if (x < -1 || x > width || y < -1 || y > height) {
                throw NotFoundException.getInstance();
            }
            if (x == -1) {
                points[offset] = 0.0f;
                nudgedBackward = true;
            } else if (x == width) {
                points[offset] = (float) (width - 1);
                nudgedBackward = true;
            } else {
                nudgedBackward = false;
            }
            if (y == -1) {
                points[yOffset] = 0.0f;
                nudgedBackward = true;
            } else if (y == height) {
                points[yOffset] = (float) (height - 1);
                nudgedBackward = true;
            }
        }
    }
}
