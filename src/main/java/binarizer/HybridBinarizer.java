/*
 * Converts a luminance image to black and white using a local threshold for each 8x8 block.
 * getBlackMatrix drives the work: calculateBlackPoints computes one black-point value per block,
 * and thresholdBlocks averages each 5x5 neighbourhood of those values. fillBlackBlock then marks
 * the block's pixels at or below that average. The matrix is cached on the instance, so repeated
 * calls return the same object. Images under 40 pixels on either side go to the inherited
 * global-histogram binarizer instead.
 */
package binarizer;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;

import java.lang.reflect.Array;

public final class HybridBinarizer extends GlobalHistogramBinarizer {
    /**
     * Holds the result of the first getBlackMatrix call; later calls return it without
     * recomputing.
     */
    private BitMatrix cachedMatrix;

    public HybridBinarizer(LuminanceSource luminanceSource) {
        super(luminanceSource);
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource luminanceSource) {
        return new HybridBinarizer(luminanceSource);
    }

    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        int[][] blackPoints;
        BitMatrix bitMatrix = this.cachedMatrix;
        if (bitMatrix != null) {
            return bitMatrix;
        }
        LuminanceSource luminanceSource = getLuminanceSource();
        int width = luminanceSource.getWidth();
        int height = luminanceSource.getHeight();
        if (width < 40 || height < 40) {
            // Images this small are handled by the parent binarizer.
            this.cachedMatrix = super.getBlackMatrix();
        } else {
            byte[] luminances = luminanceSource.getMatrix();
            // Number of 8x8 blocks, rounded up.
            int subWidth = width >> 3;
            // For a width of 100, 100 >> 3 is 12, and the remainder of 4 adds a thirteenth,
            // partial block.
            if ((width & 7) != 0) {
                subWidth++;
            }
            int subHeight = height >> 3;
            if ((height & 7) != 0) {
                subHeight++;
            }
            blackPoints = calculateBlackPoints(luminances, subWidth, subHeight, width, height);
            BitMatrix newMatrix = new BitMatrix(width, height);
            thresholdBlocks(luminances, subWidth, subHeight, width, height, blackPoints, newMatrix);
            this.cachedMatrix = newMatrix;
            return this.cachedMatrix;
        }
        return this.cachedMatrix;
    }

    private static void thresholdBlocks(byte[] luminances, int subWidth, int subHeight, int width, int height, int[][] blackPoints, BitMatrix bitMatrix) {
        // A block that would run past the edge is shifted back to end at the last pixel. With a
        // width of 100, the thirteenth block starts at 92 instead of 96 and overlaps its
        // neighbour.
        int maxYOffset = height - 8;
        int maxXOffset = width - 8;
        for (int y = 0; y < subHeight; y++) {
            int yOffset = y << 3;
            if (yOffset > maxYOffset) {
                yOffset = maxYOffset;
            }
            // Clamping the centre index to the range 2 to subHeight - 3 keeps the 5x5 window
            // inside the grid. The 40-pixel minimum guarantees at least five blocks, so this range
            // is never empty; with exactly five blocks, every row uses centre 2.
            int top = clampBlockIndex(y, subHeight - 3);
            for (int x = 0; x < subWidth; x++) {
                int xOffset = x << 3;
                if (xOffset > maxXOffset) {
                    xOffset = maxXOffset;
                }
                int left = clampBlockIndex(x, subWidth - 3);
                // Average of the surrounding 5x5 blocks.
                int sum = 0;
                for (int dy = -2; dy <= 2; dy++) {
                    int[] row = blackPoints[top + dy];
                    sum += row[left - 2] + row[left - 1] + row[left] + row[left + 1] + row[left + 2];
                }
                fillBlackBlock(luminances, xOffset, yOffset, sum / 25, width, bitMatrix);
            }
        }
    }

    private static int clampBlockIndex(int value, int max) {
        return value < 2 ? 2 : Math.min(value, max);
    }

    /**
     * Returns one value per block: the mean luminance when the block spans more than 24 levels,
     * otherwise a low-contrast estimate.
     */
    private static int[][] calculateBlackPoints(byte[] luminances, int subWidth, int subHeight, int width, int height) {
        // Reflectively allocates a subHeight by subWidth int grid, the same shape as new
        // int[subHeight][subWidth].
        int[][] blackPoints = (int[][]) Array.newInstance(Integer.TYPE, new int[]{subHeight, subWidth});
        for (int y = 0; y < subHeight; y++) {
            int yOffset = y << 3;
            int maxYOffset = height - 8;
            if (yOffset > maxYOffset) {
                yOffset = maxYOffset;
            }
            for (int x = 0; x < subWidth; x++) {
                int xOffset = x << 3;
                int maxXOffset = width - 8;
                if (xOffset > maxXOffset) {
                    xOffset = maxXOffset;
                }
                // Index of the block's top-left pixel in the row-major luminance array.
                int offset = (yOffset * width) + xOffset;
                int sum = 0;
                int min = 255;
                int max = 0;
                for (int row = 0; row < 8; row++) {
                    for (int col = 0; col < 8; col++) {
                        int pixel = luminances[offset + col] & 255;
                        sum += pixel;
                        if (pixel < min) {
                            min = pixel;
                        }
                        if (pixel > max) {
                            max = pixel;
                        }
                    }
                    // Once the block has enough contrast, only the sum of the remaining rows is needed.
                    if (max - min > 24) {
                        // This inner loop leaves row at 8, so the outer loop ends after the
                        // current pass.
                        while (true) {
                            row++;
                            offset += width;
                            if (row >= 8) {
                                break;
                            }
                            for (int col = 0; col < 8; col++) {
                                sum += luminances[offset + col] & 255;
                            }
                        }
                    }
                    offset += width;
                }
                // Shifting right by 6 divides by 64, the number of pixels in a block.
                int average = sum >> 6;
                if (max - min <= 24) {
                    // Low-contrast block: use half the minimum, or the neighbours' estimate if it is higher.
                    average = min / 2;
                    // The first row and column lack full neighbours, so they keep min / 2.
                    // Elsewhere the left neighbour counts twice: above 40, left 60 and diagonal 20
                    // give (40 + 120 + 20) / 4 = 45, which replaces min / 2 only if the block's
                    // minimum is below 45.
                    if (y > 0 && x > 0) {
                        int above = blackPoints[y - 1][x];
                        int left = blackPoints[y][x - 1];
                        int neighborAverage = (above + (left * 2) + blackPoints[y - 1][x - 1]) / 4;
                        if (min < neighborAverage) {
                            average = neighborAverage;
                        }
                    }
                }
                blackPoints[y][x] = average;
            }
        }
        return blackPoints;
    }

    /**
     * Sets each pixel of the 8x8 block whose unsigned luminance is at or below the threshold;
     * stride is the image width.
     */
    private static void fillBlackBlock(byte[] luminances, int xOffset, int yOffset, int threshold, int stride, BitMatrix bitMatrix) {
        int offset = (yOffset * stride) + xOffset;
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                if ((luminances[offset + x] & 255) <= threshold) {
                    bitMatrix.set(xOffset + x, yOffset + y);
                }
            }
            offset += stride;
        }
    }
}
