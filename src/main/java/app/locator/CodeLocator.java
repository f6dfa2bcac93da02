package app.locator;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;
import detection.RectangleDetector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

/**
 * Locates a four-cornered code in a {@link BitMatrix} and samples it into a grid.
 */
public final class CodeLocator {

  private final BitMatrix image;
  private final RectangleDetector finder;

  public CodeLocator(BitMatrix image) throws NotFoundException {
    this.image = image;
    finder = new RectangleDetector(image);
  }

  /**
   * <p>Finds the corners of the code and samples the area between them.</p>
   *
   * @return {@link DetectorResult} with the sampled bits and the corner points
   * @throws NotFoundException if the code cannot be located
   */
  public DetectorResult detect() throws NotFoundException {

    // The detector supplies four corner points; they are reordered before any side is measured.
    ResultPoint[] corners = finder.detect();
    // Order matters: chooseOrientation reads its input as topLeft, topRight, bottomRight,
    // bottomLeft, which is the rotation orderCorners produces.
    corners = chooseOrientation(orderCorners(corners));

    // The last corner is replaced by one estimated from the other three
    corners[3] = locateAlignment(corners);
    // locateAlignment returns null only when neither estimated corner lies inside the image.
    if (corners[3] == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Module counts below are taken along the expanded corners, not the detected ones.
    ResultPoint[] corners2 = expandCorners(corners);
    ResultPoint topLeft = corners2[0];
    ResultPoint topRight = corners2[1];
    ResultPoint bottomRight = corners2[2];
    ResultPoint bottomLeft = corners2[3];

    // A run of alternating modules has one more module than it has transitions, so 13 transitions
    // give 14 modules.
    int modulesWide = countTransitions(topLeft, bottomLeft) + 1;
    int modulesHigh = countTransitions(bottomRight, bottomLeft) + 1;

    // Adjust to even size if necessary
    if ((modulesWide & 1) == 1) {
      // For example, 15 becomes 16.
      modulesWide++;
    }
    if ((modulesHigh & 1) == 1) {
      modulesHigh++;
    }
    // Use a square grid when the sides are within a 7:4 ratio of each other
    if ((modulesWide * 4 < modulesHigh * 7) && (modulesHigh * 4 < modulesWide * 7)) {
      int dim = Math.max(modulesWide, modulesHigh);
      modulesWide = dim;
      modulesHigh = dim;
    }

    // Sample the region bounded by the four corners
    BitMatrix bits = sampleGrid(image, topLeft, topRight, bottomRight, bottomLeft, modulesWide, modulesHigh);

    return new DetectorResult(bits, new ResultPoint[]{topLeft, topRight, bottomRight, bottomLeft});
  }

  /**
   * Estimates the fourth corner from the other three. Returns null if neither candidate lies inside the image.
   */
  private ResultPoint locateAlignment(ResultPoint[] corners) {
      ResultPoint topLeft = corners[0];
      ResultPoint topRight = corners[1];
      ResultPoint bottomLeft = corners[2];
      ResultPoint bottomRight = corners[3];

      // Here corners[2] is read as bottomLeft and corners[3] as bottomRight. corners[3] is
      // overwritten by the caller with this method's result.
      int t1 = countTransitions(topLeft, bottomRight);
      // The step count is (n + 1) * 4, so with n = 9 the guide sits 1/41 of the way from topLeft
      // to topRight.
      ResultPoint rowGuide = stepPoint(topLeft, topRight, (countTransitions(topRight, bottomRight) + 1) << 2);
      ResultPoint columnGuide = stepPoint(bottomLeft, topRight, (t1 + 1) << 2);

      int t2 = countTransitions(rowGuide, bottomRight);
      int t3 = countTransitions(columnGuide, bottomRight);

      // Each candidate is bottomRight moved by one module, measured as a side length divided by
      // the transition count + 1.
      ResultPoint candidate1 = new ResultPoint(bottomRight.getX() + (bottomLeft.getX() - topRight.getX()) / (t2 + 1),
              bottomRight.getY() + (bottomLeft.getY() - topRight.getY()) / (t2 + 1));
      ResultPoint candidate2 = new ResultPoint(bottomRight.getX() + (topLeft.getX() - topRight.getX()) / (t3 + 1),
              bottomRight.getY() + (topLeft.getY() - topRight.getY()) / (t3 + 1));

      // When only one candidate is inside the image, that one wins without scoring.
      if (!isInImage(candidate1)) {
          if (isInImage(candidate2)) {
              return candidate2;
          }
          return null;
      }
      if (!isInImage(candidate2)) {
          return candidate1;
      }

      int score1 = countTransitions(rowGuide, candidate1) + countTransitions(columnGuide, candidate1);
      int score2 = countTransitions(rowGuide, candidate2) + countTransitions(columnGuide, candidate2);
      // On a tie, candidate2 is returned.
      if (score1 > score2) {
          return candidate1;
      }
      return candidate2;
  }

  /**
   * Rotates the corner order depending on the number of transitions along each side.
   */
  private ResultPoint[] orderCorners(ResultPoint[] corners) {
      // The input is walked as the cycle 0, 1, 3, 2, so the measured sides are 0–1, 1–3, 3–2 and
      // 2–0.
      ResultPoint topLeft = corners[0];
      ResultPoint bottomLeft = corners[1];
      ResultPoint topRight = corners[3];
      ResultPoint bottomRight = corners[2];

      int d1 = countTransitions(topLeft, bottomLeft);
      int d2 = countTransitions(bottomLeft, topRight);
      int d3 = countTransitions(topRight, bottomRight);
      int d4 = countTransitions(bottomRight, topLeft);

      ResultPoint[] reordered = new ResultPoint[4];
      reordered[0] = bottomRight;
      reordered[1] = topLeft;
      reordered[2] = bottomLeft;
      reordered[3] = topRight;

      // d1 and then d3 carry the running minimum. The side with the fewest transitions ends up
      // between positions 1 and 2 of the result. On ties the earlier side wins, because the
      // comparisons are strict.
      if (d1 > d2) {
          reordered[0] = topLeft;
          reordered[1] = bottomLeft;
          reordered[2] = topRight;
          reordered[3] = bottomRight;
          d1 = d2;
      }
      if (d1 > d3) {
          reordered[0] = bottomLeft;
          reordered[1] = topRight;
          reordered[2] = bottomRight;
          reordered[3] = topLeft;
      } else {
          d3 = d1;
      }
      if (d3 > d4) {
          reordered[0] = topRight;
          reordered[1] = bottomRight;
          reordered[2] = topLeft;
          reordered[3] = bottomLeft;
      }
      return reordered;
  }

  /**
   * Keeps the order or rotates it by one, comparing transitions from points near both ends of the second side.
   */
  private ResultPoint[] chooseOrientation(ResultPoint[] corners) {
      ResultPoint topLeft = corners[0];
      ResultPoint topRight = corners[1];
      ResultPoint bottomRight = corners[2];
      ResultPoint bottomLeft = corners[3];

      int centerDistance = countTransitions(topLeft, bottomLeft) + 1;

      // Both guides start from one end of side 1–2 and move at most a fifth of the way toward the
      // other end.
      ResultPoint guideA = stepPoint(topRight, bottomRight, centerDistance << 2);
      ResultPoint guideB = stepPoint(bottomRight, topRight, centerDistance << 2);

      int scoreA = countTransitions(guideA, topLeft);
      int scoreB = countTransitions(guideB, bottomLeft);

      // A tie also rotates. The input array is modified in place and returned.
      if (scoreA < scoreB) {
          corners[0] = topLeft;
          corners[1] = topRight;
          corners[2] = bottomRight;
          corners[3] = bottomLeft;
      } else {
          corners[0] = topRight;
          corners[1] = bottomRight;
          corners[2] = bottomLeft;
          corners[3] = topLeft;
      }
      return corners;
  }

  private boolean isInImage(ResultPoint p) {
    return p.getX() >= 0 && p.getX() < image.getWidth() && p.getY() > 0 && p.getY() < image.getHeight();
  }

  /**
   * Each axis moves one pixel away from the center. A coordinate equal to the center moves +1.
   */
  private static ResultPoint pushOutward(ResultPoint p, float centerX, float centerY) {
      float x = p.getX();
      float y = p.getY();
      float newX = (x < centerX) ? x - 1 : x + 1;
      float newY = (y < centerY) ? y - 1 : y + 1;
      return new ResultPoint(newX, newY);
  }

  /**
   * Samples the quadrilateral given by the four corners into a grid of the given size.
   *
   * @param image      {@link BitMatrix} to sample
   * @param topLeft    The top left.
   * @param topRight   The top right.
   * @param bottomRight The bottom right.
   * @param bottomLeft The bottom left.
   * @param dimensionX width of {@link BitMatrix} to sample
   * @param dimensionY height of {@link BitMatrix} to sample
   * @return {@link BitMatrix} representing a grid of points sampled from the image
   * @throws NotFoundException if the image can't be sampled
   */
  private static BitMatrix sampleGrid(BitMatrix image,
                                      ResultPoint topLeft,
                                      ResultPoint topRight,
                                      ResultPoint bottomRight,
                                      ResultPoint bottomLeft,
                                      int dimensionX,
                                      int dimensionY) throws NotFoundException {

    GridSampler transformer = GridSampler.getInstance();

    // Grid targets are cell centers, so module (0, 0) is sampled at (0.5, 0.5).
    return transformer.sampleGrid(image,
        dimensionX,
        dimensionY,
        0.5f, // p0TopLeftX
        0.5f, // p0TopLeftY
        dimensionX - 0.5f, // p0TopRightX
        0.5f, // p0TopRightY
        dimensionX - 0.5f, // p0BottomRightX
        dimensionY - 0.5f, // p0BottomRightY
        0.5f, // p0BottomLeftX
        dimensionY - 0.5f, // p0BottomLeftY

        topLeft.getX(),
        topLeft.getY(),
        bottomLeft.getX(),
        bottomLeft.getY(),
        bottomRight.getX(),
        bottomRight.getY(),
        topRight.getX(),
        topRight.getY());
  }

  /**
   * Returns the point one (steps + 1)-th of the way from start to end.
   */
  private static ResultPoint stepPoint(ResultPoint start, ResultPoint end, int steps) {
      // Callers pass (n + 1) * 4 with n ≥ 0, so steps is at least 4 and the divisor never reaches
      // zero.
      float dx = end.getX() - start.getX();
      float dy = end.getY() - start.getY();
      float stepX = dx / (steps + 1);
      float stepY = dy / (steps + 1);
      return new ResultPoint(start.getX() + stepX, start.getY() + stepY);
  }

  /**
   * Pushes the corners one pixel outward and shifts them along the sides by fractions based on the module counts.
   */
  private ResultPoint[] expandCorners(ResultPoint[] corners) {
      ResultPoint topLeft = corners[0];
      ResultPoint topRight = corners[1];
      ResultPoint bottomRight = corners[2];
      ResultPoint bottomLeft = corners[3];

      int guideWidth = countTransitions(topLeft, bottomLeft) + 1;
      ResultPoint guideA = stepPoint(topLeft, topRight, (countTransitions(bottomRight, bottomLeft) + 1) << 2);
      ResultPoint guideB = stepPoint(bottomRight, topRight, guideWidth << 2);
      int guideA2 = countTransitions(guideA, bottomLeft) + 1;
      int guideB2 = countTransitions(guideB, bottomLeft) + 1;
      // Odd counts are rounded up to even, as in detect.
      guideA2 = (guideA2 & 1) == 1 ? guideA2 + 1 : guideA2;
      guideB2 = (guideB2 & 1) == 1 ? guideB2 + 1 : guideB2;

      float centerX = (topLeft.getX() + topRight.getX() + bottomRight.getX() + bottomLeft.getX()) / 4.0f;
      float centerY = (topLeft.getY() + topRight.getY() + bottomRight.getY() + bottomLeft.getY()) / 4.0f;

      ResultPoint expandedTopLeft = pushOutward(topLeft, centerX, centerY);
      ResultPoint expandedTopRight = pushOutward(topRight, centerX, centerY);
      ResultPoint expandedBottomRight = pushOutward(bottomRight, centerX, centerY);
      ResultPoint expandedBottomLeft = pushOutward(bottomLeft, centerX, centerY);

      // For example, guideB2 = 10 gives scaleA = 40, so each corner moves 1/41 of the way along
      // its side.
      int scaleA = guideB2 << 2;
      int scaleB = guideA2 << 2;
      ResultPoint alignAnchor = stepPoint(expandedTopLeft, expandedTopRight, scaleA);
      ResultPoint extended = stepPoint(alignAnchor, expandedBottomLeft, scaleB);

      ResultPoint extended2 = stepPoint(stepPoint(expandedTopRight, expandedTopLeft, scaleA), expandedBottomRight, scaleB);
      ResultPoint extended3 = stepPoint(stepPoint(expandedBottomRight, expandedBottomLeft, scaleA), expandedTopRight, scaleB);
      ResultPoint extended4 = stepPoint(stepPoint(expandedBottomLeft, expandedBottomRight, scaleA), expandedTopLeft, scaleB);

      return new ResultPoint[]{extended, extended2, extended3, extended4};
  }

  /**
   * Counts the number of black/white transitions between two points, using something like Bresenham's algorithm.
   */
  private int countTransitions(ResultPoint from, ResultPoint to) {
    // Float coordinates are truncated toward zero. Equal endpoints yield 0.
    int fromX = (int) from.getX();
    int fromY = (int) from.getY();
    int toX = (int) to.getX();
    int toY = (int) to.getY();
    boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);

    // Swapping axes makes the loop walk the longer axis, so every step advances one pixel.
    if (steep) {
      int temp = fromX;
      fromX = fromY;
      fromY = temp;
      temp = toX;
      toX = toY;
      toY = temp;
    }

    int dx = Math.abs(toX - fromX);
    int dy = Math.abs(toY - fromY);
    int error = -dx / 2;
    int ystep = fromY < toY ? 1 : -1;
    int xstep = fromX < toX ? 1 : -1;
    int transitions = 0;
    boolean inBlack = image.get(steep ? fromY : fromX, steep ? fromX : fromY);

    // The end pixel itself is never sampled. The first pixel is read twice without counting a
    // transition.
    for (int x = fromX, y = fromY; x != toX; x += xstep) {

      boolean isBlack = image.get(steep ? y : x, steep ? x : y);
      if (isBlack != inBlack) {
        transitions++;
        inBlack = isBlack;
      }

      error += dy;
      if (error > 0) {
        // Stops at the far row even if x has not reached toX.
        if (y == toY) {
          break;
        }
        y += ystep;
        error -= dx;
      }
    }

    return transitions;
  }
}
