/*
 * Finds the corners of a region in a BitMatrix. It grows a rectangle outward from a start square
 * until no edge crosses black pixels, then looks for the nearest black pixel along short diagonals
 * at each corner. The constructor fixes the start square and checks that it fits in the image.
 * detect does the growing and the corner search, calling containsBlackPoint for each edge line and
 * getBlackPointOnSegment for each diagonal. A rectangle that reaches the image border, or a corner
 * with no black pixel, ends in NotFoundException. detect works on local copies of the start
 * bounds, so repeated calls begin from the same square.
 */
package u4;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;

public final class WhiteRectangleDetector {
    public final BitMatrix image;
    public final int height;
    public final int width;
    public final int leftInit;
    public final int rightInit;
    public final int upInit;
    public final int downInit;
    /**
     * size is the side of the start square and dimension, dimension2 are its centre x and y. For
     * example, size 10 at (50, 40) gives left 45, right 55, up 35 and down 45. A square that
     * reaches past any image edge throws at once.
     */
    public WhiteRectangleDetector(BitMatrix matrix, int size, int dimension, int dimension2) throws NotFoundException {
        this.image = matrix;
        this.height = matrix.getHeight();
        this.width = matrix.getWidth();
        int halfSize = size / 2;
        this.leftInit = dimension - halfSize;
        this.rightInit = dimension + halfSize;
        this.upInit = dimension2 - halfSize;
        this.downInit = dimension2 + halfSize;
        if (this.upInit < 0 || this.leftInit < 0 || this.downInit >= this.height || this.rightInit >= this.width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Checks the inclusive range from..end along the line at fixed; horizontal varies the first
     * argument of matrix.get. An empty range returns false.
     */
    public final boolean containsBlackPoint(int from, int end, int fixed, boolean horizontal) {
        var matrix = this.image;
        // Both loops return at the first set bit, so a scan reads at most end - from + 1 pixels.
        if (horizontal) {
            while (from <= end) {
                if (matrix.get(from++, fixed)) return true;
            }
            return false;
        }
        while (from <= end) {
            if (matrix.get(fixed, from++)) return true;
        }
        return false;
    }

    public final ResultPoint[] detect() throws NotFoundException {
        int left = this.leftInit;
        int right = this.rightInit;
        int top = this.upInit;
        int bottom = this.downInit;
        boolean sizeExceeded = false;
        // These flags persist across passes. Until a side has met black it also steps through
        // white lines, and after that it steps only while its line holds black.
        boolean foundOnRight = false;
        boolean foundOnBottom = false;
        boolean foundOnLeft = false;
        boolean foundOnTop = false;
        // Starting true forces at least one pass. Each pass clears it and any edge that moves over
        // black sets it again, so growth stops after the first pass in which no edge crossed
        // black.
        boolean foundOnBorder = true;
        int matrixWidth;
        // Grow the rectangle outwards while any of its edges still crosses a black pixel
        label126:
        while (true) {
            matrixWidth = this.width;
            if (!foundOnBorder) {
                break;
            }
            foundOnBorder = false;
            boolean checkHorizontal = true;
            // Stops at the first white column after one with black, or at the image edge. For
            // example, right at 55 with black in columns 55 and 56 but not 57 ends at 57.
            while ((checkHorizontal || !foundOnRight) && right < matrixWidth) {
                checkHorizontal = this.containsBlackPoint(top, bottom, right, false);
                if (checkHorizontal) {
                    ++right;
                    foundOnRight = true;
                    foundOnBorder = true;
                    continue;
                }
                if (!foundOnRight) {
                    ++right;
                }
            }
            // right reaching width means the region touched the right border, so control falls to
            // sizeExceeded and detect throws.
            if (right < matrixWidth) {
                boolean checkVertical = true;
                while (true) {
                    int matrixHeight = this.height;
                    // Ends the bottom scan at a white row after black, or at the lower border. The
                    // lower border counts as too large.
                    if (!checkVertical && foundOnBottom || bottom >= matrixHeight) {
                        if (bottom >= matrixHeight) {
                            break;
                        }
                        boolean checkLeft = true;
                        // The left side mirrors the right, moving down toward 0.
                        while ((checkLeft || !foundOnLeft) && left >= 0) {
                            checkLeft = this.containsBlackPoint(top, bottom, left, false);
                            if (checkLeft) {
                                --left;
                                foundOnLeft = true;
                                foundOnBorder = true;
                                continue;
                            }
                            if (!foundOnLeft) {
                                --left;
                            }
                        }
                        // A side that passed index 0 also counts as too large.
                        if (left < 0) {
                            break;
                        }
                        boolean checkTop = true;
                        // The top side scans rows across the current left to right span.
                        while ((checkTop || !foundOnTop) && top >= 0) {
                            checkTop = this.containsBlackPoint(left, right, top, true);
                            if (checkTop) {
                                --top;
                                foundOnBorder = true;
                                foundOnTop = true;
                                continue;
                            }
                            if (!foundOnTop) {
                                --top;
                            }
                        }
                        if (top < 0) {
                            break;
                        }
                        // All four sides fit, so start another pass, which checks foundOnBorder
                        // first.
                        continue label126;
                    }
                    checkVertical = this.containsBlackPoint(left, right, bottom, true);
                    if (checkVertical) {
                        ++bottom;
                        foundOnBottom = true;
                        foundOnBorder = true;
                        continue;
                    }
                    if (!foundOnBottom) {
                        ++bottom;
                    }
                }
            }
            sizeExceeded = true;
            break;
        }
        if (sizeExceeded) {
            throw NotFoundException.getNotFoundInstance();
        }
        // The rectangle width bounds the diagonal length tried at each corner.
        int maxSize = right - left;
        ResultPoint bottomLeft = null;
        int step = 1;
        // Tries diagonals of growing length that cut off the bottom-left corner, from (left,
        // bottom - step) to (left + step, bottom), and keeps the first black point found.
        while (bottomLeft == null && step < maxSize) {
            bottomLeft = this.getBlackPointOnSegment(left, bottom - step, left + step, bottom);
            ++step;
        }
        if (bottomLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint topLeft = null;
        step = 1;
        while (topLeft == null && step < maxSize) {
            // The same search at the top-left corner, running from the left edge up to the top
            // edge.
            topLeft = this.getBlackPointOnSegment(left, top + step, left + step, top);
            ++step;
        }
        if (topLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint topRight = null;
        step = 1;
        while (topRight == null && step < maxSize) {
            // The same search at the top-right corner, starting on the right edge.
            topRight = this.getBlackPointOnSegment(right, top + step, right - step, top);
            ++step;
        }
        if (topRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint bottomRight = null;
        step = 1;
        while (bottomRight == null && step < maxSize) {
            // The same search at the bottom-right corner.
            bottomRight = this.getBlackPointOnSegment(right, bottom - step, right - step, bottom);
            ++step;
        }
        if (bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        float bottomRightX = bottomRight.getX();
        float bottomRightY = bottomRight.getY();
        float bottomLeftX = bottomLeft.getX();
        float bottomLeftY = bottomLeft.getY();
        float topRightX = topRight.getX();
        float topRightY = topRight.getY();
        float topLeftX = topLeft.getX();
        float topLeftY = topLeft.getY();
        // The offset pattern depends on whether the bottom-right hit lies left of the image's
        // middle, for example x below 50 in an image 100 pixels wide.
        if (bottomRightX < matrixWidth / 2.0f) {
            return new ResultPoint[] { new ResultPoint(topLeftX - 1.0f, topLeftY + 1.0f), new ResultPoint(bottomLeftX + 1.0f, bottomLeftY + 1.0f), new ResultPoint(topRightX - 1.0f, topRightY - 1.0f), new ResultPoint(bottomRightX + 1.0f, bottomRightY - 1.0f) };
        }
        // Each point moves one pixel toward the rectangle's inside: top-left right and down,
        // bottom-left right and up, top-right left and down, bottom-right left and up.
        return new ResultPoint[] { new ResultPoint(topLeftX + 1.0f, topLeftY + 1.0f), new ResultPoint(bottomLeftX + 1.0f, bottomLeftY - 1.0f), new ResultPoint(topRightX - 1.0f, topRightY + 1.0f), new ResultPoint(bottomRightX - 1.0f, bottomRightY - 1.0f) };
    }

    /**
     * Samples as many points as the rounded length and starts at the from point, never reaching
     * the to point itself. For example, (10, 20) to (13, 24) has length 5 and step (0.6, 0.8), and
     * reads (10,20), (11,21), (11,22), (12,22), (12,23). A zero-length segment reads nothing and
     * returns null.
     */
    public final ResultPoint getBlackPointOnSegment(float fromX, float fromY, float toX, float toY) {
        int steps = MathUtils.round(MathUtils.distance(fromX, fromY, toX, toY));
        float stepCount = (float) steps;
        float stepX = (toX - fromX) / stepCount;
        float stepY = (toY - fromY) / stepCount;
        int i = 0;
        while (i < steps) {
            float position = (float) i;
            // Coordinates are rounded to the nearest pixel before reading, and the returned point
            // holds those rounded values.
            if (this.image.get(MathUtils.round(position * stepX + fromX), MathUtils.round(position * stepY + fromY))) {
                return new ResultPoint(MathUtils.round(position * stepX + fromX), MathUtils.round(position * stepY + fromY));
            }
            ++i;
        }
        return null;
    }

    /**
     * The default start is a 10-pixel square centred on the image, so an image under 11 pixels
     * wide or tall throws NotFoundException.
     */
    public WhiteRectangleDetector(BitMatrix matrix) throws NotFoundException {
        this(matrix, 10, matrix.getWidth() / 2, matrix.getHeight() / 2);
    }
}
