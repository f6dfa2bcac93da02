/*
 * Finds four corner points of a black region in a BitMatrix around a start point. The constructor
 * checks that a small square centred on the start fits inside the image. detect() grows that
 * square one line at a time on the right, bottom, left and top sides until a full pass meets only
 * white border lines, and it fails with NotFoundException if any side reaches the image edge. It
 * then cuts each corner with diagonals of growing length to find the first black pixel, and
 * corners() shifts those four points by one pixel before returning them.
 */
package detection;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.detector.MathUtils;

public final class RectangleDetector {

    private final BitMatrix image;

    private final int height; //图片y方向像素的个数

    private final int width; //图片x方向像素的个数

    /**
     * Start-box bounds only: detect() copies them into locals, so these fields never change and
     * detect() can run again from the same start.
     */
    private final int left; //左边x's 的最小值

    private final int right; //右边x's最大值

    private final int top; //顶部y's的最小值

    private final int bottom; //底部y's的最大值


    /**
     * Defaults to a 10-pixel start box at the image centre; for a 100x80 image the centre is x=50,
     * y=40.
     */
    public RectangleDetector(BitMatrix image) throws NotFoundException {
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    /**
     * @param image    黑白位图
     * @param initSize 初始搜索连接区域
     * @param x        搜索区域中心点x坐标
     * @param y        搜索区域中心点y坐标
     * @throws NotFoundException
     */
    public RectangleDetector(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
        this.image = image;
        height = image.getHeight();
        width = image.getWidth();
        // With initSize 10 and centre (50,40), halfsize is 5, giving left 45, right 55, top 35 and
        // bottom 45; an odd size drops its remainder, so 11 gives the same box.
        int halfsize = initSize / 2;
        left = x - halfsize;
        right = x + halfsize;
        top = y - halfsize;
        bottom = y + halfsize;
        // Rejects a box touching or passing any edge; right and bottom must stay strictly below
        // width and height so that later pixel reads stay in range.
        if (top < 0 || left < 0 || bottom >= height || right >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * 将四个角点各向内偏移一个像素
     */
    private ResultPoint[] corners(ResultPoint bottomRight, ResultPoint bottomLeft, ResultPoint topRight, ResultPoint topLeft) {

        // Points arrive as bottomRight, bottomLeft, topRight, topLeft, but both branches return
        // them in the order topLeft, bottomLeft, topRight, bottomRight.
        float bri = bottomRight.getX();
        float brj = bottomRight.getY();

        float bli = bottomLeft.getX();
        float blj = bottomLeft.getY();

        float tri = topRight.getX();
        float trj = topRight.getY();

        float tli = topLeft.getX();
        float tlj = topLeft.getY();

        // When bottomRight lies in the left half of the image, a different set of offsets is used.
        // Otherwise each point moves one pixel toward the box's inside; for example, bottomRight
        // (60,50) in a 100-wide image becomes (59,49).
        if (bri < width / 2.0f) {
            return new ResultPoint[]{
                    new ResultPoint(tli - 1, tlj + 1),
                    new ResultPoint(bli + 1, blj + 1),
                    new ResultPoint(tri - 1, trj - 1),
                    new ResultPoint(bri + 1, brj - 1)
            };
        }

        return new ResultPoint[]{
                new ResultPoint(tli + 1.0f, tlj + 1.0f),
                new ResultPoint(bli + 1.0f, blj - 1.0f),
                new ResultPoint(tri - 1.0f, trj + 1.0f),
                new ResultPoint(bri - 1.0f, brj - 1.0f)
        };

    }

    /**
     * 直线上是否包含黑色点
     * @param xDir 是否沿x方向检查
     */
    private boolean hasBlackAlongLine(int from, int to, int fixed, boolean xDir) {
        // The range from..to is inclusive; with xDir set the scan walks x along row fixed,
        // otherwise it walks y along column fixed.
        if (xDir) {
            for (int x = from; x <= to; x++) {
                if (image.get(x, fixed)) {
                    return true;
                }
            }
        } else {
            for (int y = from; y <= to; y++) {
                if (image.get(fixed, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    private ResultPoint findBlackPointOnSegment(float fromX, float fromY, float toX, float toY) {
        // Takes dist samples from the start toward the end, never the end itself. For i=3 the
        // length 4.24 rounds to 4 and the steps are ±0.75; callers pass diagonals of at least
        // 1.41, so dist is at least 1.
        int dist = MathUtils.round(MathUtils.distance(fromX, fromY, toX, toY));
        float xStep = (toX - fromX) / dist;
        float yStep = (toY - fromY) / dist;
        for (int i = 0; i < dist; i++) {
            int x = MathUtils.round(fromX + i * xStep);
            int y = MathUtils.round(fromY + i * yStep);
            if (image.get(x, y)) {
                return new ResultPoint(x, y);
            }
        }
        // Null means every sampled pixel was white.
        return null;
    }

    /**
     * 查找 测量QR的大概尺寸
     */
    public ResultPoint[] detect() throws NotFoundException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;

        boolean sizeExceeded = false;
        // Starts true so that the outer loop runs at least once; each pass resets it, and any side
        // that moves over black sets it again.
        boolean aBlackPointFoundOnBorder = true;

        // Once a side has seen black, its scan stops at the first white line; until then it keeps
        // stepping outward over white to reach the region.
        boolean atLeastOneBlackPointFoundOnRight = false;
        boolean atLeastOneBlackPointFoundOnBottom = false;
        boolean atLeastOneBlackPointFoundOnLeft = false;
        boolean atLeastOneBlackPointFoundOnTop = false;

        while (aBlackPointFoundOnBorder) {

            aBlackPointFoundOnBorder = false;
            boolean rightBorderNotWhite = true;
            // Example: with right at 55 and black only in columns 58 to 70, columns 55 to 57 are
            // passed as white, 58 to 70 step out, and the loop stops with right at 71, the first
            // white column.
            while ((rightBorderNotWhite || !atLeastOneBlackPointFoundOnRight) && right < width) {
                rightBorderNotWhite = hasBlackAlongLine(top, bottom, right, false);
                if (rightBorderNotWhite) {
                    right++;
                    atLeastOneBlackPointFoundOnRight = true;
                    aBlackPointFoundOnBorder = true;
                } else {
                    if (!atLeastOneBlackPointFoundOnRight) {
                        right++;
                    }
                }
            }

            // Reaching the image edge means the region cannot be enclosed, which ends in the
            // NotFoundException after the loop.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }

            // Bottom, left and top repeat the same scan, each over borders already widened in this
            // pass, so the bottom row here spans the new right.
            boolean bottomBorderNotWhite = true;
            while ((bottomBorderNotWhite || !atLeastOneBlackPointFoundOnBottom) && bottom < height) {
                bottomBorderNotWhite = hasBlackAlongLine(left, right, bottom, true);
                if (bottomBorderNotWhite) {
                    bottom++;
                    atLeastOneBlackPointFoundOnBottom = true;
                    aBlackPointFoundOnBorder = true;
                } else {
                    if (!atLeastOneBlackPointFoundOnBottom) {
                        bottom++;
                    }
                }
            }

            if (bottom >= height) {
                sizeExceeded = true;
                break;
            }

            boolean leftBorderNotWhite = true;
            while ((leftBorderNotWhite || !atLeastOneBlackPointFoundOnLeft) && left >= 0) {
                leftBorderNotWhite = hasBlackAlongLine(top, bottom, left, false);
                if (leftBorderNotWhite) {
                    left--;
                    atLeastOneBlackPointFoundOnLeft = true;
                    aBlackPointFoundOnBorder = true;
                } else {
                    if (!atLeastOneBlackPointFoundOnLeft) {
                        left--;
                    }
                }
            }

            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            boolean topBorderNotWhite = true;
            while ((topBorderNotWhite || !atLeastOneBlackPointFoundOnTop) && top >= 0) {
                topBorderNotWhite = hasBlackAlongLine(left, right, top, true);
                if (topBorderNotWhite) {
                    top--;
                    atLeastOneBlackPointFoundOnTop = true;
                    aBlackPointFoundOnBorder = true;
                } else {
                    if (!atLeastOneBlackPointFoundOnTop) {
                        top--;
                    }
                }
            }

            if (top < 0) {
                sizeExceeded = true;
                break;
            }

        }

        // Without an exceeded edge, the last pass found white on all four borders, so the box sits
        // just outside the region on every side.
        if (!sizeExceeded) {
            //视觉二维码 : 正方形,尺寸在测量循环中获得(计算最终的点)
            int maxSize = right - left;

            // Tries diagonals that cut off the corner with i = 1, 2, … up to maxSize-1; the first
            // black pixel on the shortest diagonal becomes the corner, and the other three corners
            // mirror this search.
            ResultPoint bottomRight = null;
            for (int i = 1; i < maxSize; i++) {
                bottomRight = findBlackPointOnSegment(right, bottom - i, right - i, bottom);
                if (bottomRight != null) {
                    break;
                }
            }

            // No black pixel on any diagonal means no corner was found, and the search fails; the
            // same holds for the other three corners.
            if (bottomRight == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            ResultPoint bottomLeft = null;
            for (int i = 1; i < maxSize; i++) {
                bottomLeft = findBlackPointOnSegment(left, bottom - i, left + i, bottom);
                if (bottomLeft != null) {
                    break;
                }
            }

            if (bottomLeft == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            ResultPoint topRight = null;
            for (int i = 1; i < maxSize; i++) {
                topRight = findBlackPointOnSegment(right, top + i, right - i, top);
                if (topRight != null) {
                    break;
                }
            }

            if (topRight == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            ResultPoint topLeft = null;
            for (int i = 1; i < maxSize; i++) {
                topLeft = findBlackPointOnSegment(left, top + i, left + i, top);
                if (topLeft != null) {
                    break;
                }
            }

            if (topLeft == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            return corners(bottomRight, bottomLeft, topRight, topLeft);

        }
        // Reached only when a border hit the image edge.
        throw NotFoundException.getNotFoundInstance();

    }
}
