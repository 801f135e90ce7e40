/*
 * Locates the four corners of a dark region in a ZXing BitMatrix, where a set bit is black. detect
 * grows the constructor's seed box edge by edge (right, bottom, left, then top) and repeats the
 * round while any edge crossed black, so the box ends just outside the region. It then runs
 * diagonal probes from each box corner through findBlackOnLine and keeps the first black pixel
 * near each corner. Hitting the image edge or missing a corner throws NotFoundException.
 */
package app.detect;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;

/**
 * Grows a box outward from a seed point until every border line is white, then
 * returns the four corner points found inside it.
 */
public final class RectangleDetector {
    public final BitMatrix image;
    public final int height;
    public final int width;
    /**
     * Inclusive bounds of the seed box; detect copies them into local variables, so repeated calls
     * start from the same box.
     */
    public final int leftInit;
    public final int rightInit;
    public final int downInit;
    public final int upInit;

    public RectangleDetector(BitMatrix image) throws NotFoundException {
        // The default seed is the image centre with a 10-pixel start box.
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    /**
     * The seed box spans x plus or minus initSize/2 and y plus or minus initSize/2, with inclusive
     * ends, so initSize 10 gives an 11-pixel box. On a 100x80 image the default seed gives columns
     * 45 to 55 and rows 35 to 45. A box that is not wholly inside the image throws
     * NotFoundException at once.
     */
    public RectangleDetector(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
        this.image = image;
        this.height = image.getHeight();
        this.width = image.getWidth();
        int halfsize = initSize / 2;
        this.leftInit = x - halfsize;
        this.rightInit = x + halfsize;
        this.upInit = y - halfsize;
        this.downInit = y + halfsize;
        if (this.upInit < 0 || this.leftInit < 0 || this.downInit >= this.height || this.rightInit >= this.width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Returns true at the first black pixel on an inclusive segment: the row y=constant from
     * x=fromInc to toInc when horizontal, otherwise the column x=constant. When fromInc is above
     * toInc nothing is checked and the result is false.
     */
    public final boolean hasBlackInRange(boolean horizontal, int fromInc, int toInc, int constant) {
        if (horizontal) {
            for (int x = fromInc; x <= toInc; x++) {
                if (this.image.get(x, constant)) {
                    return true;
                }
            }
        } else {
            for (int y = fromInc; y <= toInc; y++) {
                if (this.image.get(constant, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final ResultPoint[] detect() throws NotFoundException {
        int left = this.leftInit;
        int right = this.rightInit;
        int up = this.upInit;
        int down = this.downInit;
        boolean sizeExceeded = false;
        boolean aBlackPointFoundOnBorder = true;
        boolean atLeastOneBlackPointFoundOnRight = false;
        boolean atLeastOneBlackPointFoundOnBottom = false;
        boolean atLeastOneBlackPointFoundOnLeft = false;
        boolean atLeastOneBlackPointFoundOnTop = false;
        // Each side moves outward in two phases. Until it has touched black, it steps past white
        // lines; after that, it steps only while its line holds black and stops on the first white
        // line. The flags persist across rounds, and each scan spans the other sides' current
        // extent, so another round is needed whenever growth may have made an earlier side touch
        // black again. A side that runs off the image sets sizeExceeded.
        while (aBlackPointFoundOnBorder) {
            aBlackPointFoundOnBorder = false;
            boolean rightBorderNotWhite = true;
            while ((rightBorderNotWhite || !atLeastOneBlackPointFoundOnRight) && right < this.width) {
                rightBorderNotWhite = hasBlackInRange(false, up, down, right);
                if (rightBorderNotWhite) {
                    right++;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnRight = true;
                } else if (!atLeastOneBlackPointFoundOnRight) {
                    right++;
                }
            }
            if (right >= this.width) {
                sizeExceeded = true;
                break;
            }
            boolean bottomBorderNotWhite = true;
            while ((bottomBorderNotWhite || !atLeastOneBlackPointFoundOnBottom) && down < this.height) {
                bottomBorderNotWhite = hasBlackInRange(true, left, right, down);
                if (bottomBorderNotWhite) {
                    down++;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnBottom = true;
                } else if (!atLeastOneBlackPointFoundOnBottom) {
                    down++;
                }
            }
            if (down >= this.height) {
                sizeExceeded = true;
                break;
            }
            boolean leftBorderNotWhite = true;
            while ((leftBorderNotWhite || !atLeastOneBlackPointFoundOnLeft) && left >= 0) {
                leftBorderNotWhite = hasBlackInRange(false, up, down, left);
                if (leftBorderNotWhite) {
                    left--;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnLeft = true;
                } else if (!atLeastOneBlackPointFoundOnLeft) {
                    left--;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }
            boolean topBorderNotWhite = true;
            while ((topBorderNotWhite || !atLeastOneBlackPointFoundOnTop) && up >= 0) {
                topBorderNotWhite = hasBlackInRange(true, left, right, up);
                if (topBorderNotWhite) {
                    up--;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnTop = true;
                } else if (!atLeastOneBlackPointFoundOnTop) {
                    up--;
                }
            }
            if (up < 0) {
                sizeExceeded = true;
                break;
            }
        }
        if (sizeExceeded) {
            throw NotFoundException.getNotFoundInstance();
        }
        // maxSize is the box width and caps the probe length at all four corners. Each loop tries
        // i=1, 2, ... with a line cutting across one corner: z is bottom-left, t top-left, x
        // top-right, y bottom-right. Example: with the box at left 39 and down 61 around a black
        // square covering columns 40-70 and rows 30-60, i=1 samples only (39,60), which is white.
        // i=2 samples (39,59) and then (40,60), which is black, so z is (40,60).
        int maxSize = right - left;
        ResultPoint z = null;
        for (int i = 1; z == null && i < maxSize; i++) {
            z = findBlackOnLine(left, down - i, left + i, down);
        }
        if (z == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint t = null;
        for (int i2 = 1; t == null && i2 < maxSize; i2++) {
            t = findBlackOnLine(left, up + i2, left + i2, up);
        }
        if (t == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint x = null;
        for (int i3 = 1; x == null && i3 < maxSize; i3++) {
            x = findBlackOnLine(right, up + i3, right - i3, up);
        }
        if (x == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint y = null;
        for (int i4 = 1; y == null && i4 < maxSize; i4++) {
            y = findBlackOnLine(right, down - i4, right - i4, down);
        }
        if (y == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        float yx = y.getX();
        float zx = z.getX();
        float xx = x.getX();
        float tx = t.getX();
        float yy = y.getY();
        float zy = z.getY();
        float xy = x.getY();
        float ty = t.getY();
        // Nudge each corner one pixel towards the inside of the box.
        if (yx < this.width / 2.0f) {
            // When y, the bottom-right hit, lies in the left half of the image, the offsets are
            // t(-1,+1), z(+1,+1), x(-1,-1) and y(+1,-1). Otherwise every point moves one pixel
            // toward the box centre. Both branches return t, z, x, y in that order.
            return new ResultPoint[]{
                    new ResultPoint(tx - 1.0f, ty + 1.0f),
                    new ResultPoint(zx + 1.0f, zy + 1.0f),
                    new ResultPoint(xx - 1.0f, xy - 1.0f),
                    new ResultPoint(yx + 1.0f, yy - 1.0f)
            };
        }
        return new ResultPoint[]{
                new ResultPoint(tx + 1.0f, ty + 1.0f),
                new ResultPoint(zx + 1.0f, zy - 1.0f),
                new ResultPoint(xx - 1.0f, xy + 1.0f),
                new ResultPoint(yx - 1.0f, yy - 1.0f)
        };
    }

    /**
     * Takes dist samples, where dist is the rounded start-to-end distance, stepping from the start
     * point toward the end and rounding each sample to a pixel; the end point itself is not
     * sampled. Returns the first black sample, or null. When dist rounds to 0, nothing is sampled
     * and the result is null.
     */
    public final ResultPoint findBlackOnLine(float startX, float startY, float endX, float endY) {
        int dist = MathUtils.round(MathUtils.distance(startX, startY, endX, endY));
        float incrementX = (endX - startX) / dist;
        float incrementY = (endY - startY) / dist;
        for (int i = 0; i < dist; i++) {
            float step = i;
            int x = MathUtils.round((incrementX * step) + startX);
            int y = MathUtils.round((incrementY * step) + startY);
            if (this.image.get(x, y)) {
                return new ResultPoint(x, y);
            }
        }
        return null;
    }
}
