/*
 * Immutable width-by-height pair with aspect-preserving scaling against another size, ordering by
 * area, and value equality on both dimensions.
 */
package app.scanner;

public final class ImageSize implements Comparable {
    public final int height;
    public final int width;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Scales this size to other's width or height, whichever makes the result at least as large as
     * other in both dimensions, keeping the aspect ratio with truncating division; e.g. 4x3
     * against 16x9 gives 16x12. A zero width or height in this size can throw ArithmeticException.
     */
    public final ImageSize fitWithin(ImageSize other) {
        int thisWidth = this.width;
        int otherWidth = other.width;
        int thisHeight = this.height;
        int left = thisWidth * other.height;
        int right = otherWidth * thisHeight;
        return left <= right ? new ImageSize(otherWidth, (thisHeight * otherWidth) / thisWidth) : new ImageSize((thisWidth * other.height) / thisHeight, other.height);
    }

    /**
     * Same scaling with the comparison reversed, so the result lies within other in both
     * dimensions; e.g. 4x3 against 16x9 gives 12x9.
     */
    public final ImageSize cover(ImageSize other) {
        int thisWidth = this.width;
        int otherWidth = other.width;
        int thisHeight = this.height;
        int left = thisWidth * other.height;
        int right = otherWidth * thisHeight;
        return left >= right ? new ImageSize(otherWidth, (thisHeight * otherWidth) / thisWidth) : new ImageSize((thisWidth * other.height) / thisHeight, other.height);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        ImageSize other = (ImageSize) obj;
        int thisHeight = this.height;
        int thisWidth = this.width;
        int otherHeight = other.height;
        int otherWidth = other.width;
        // Orders by area only, so 2x8 and 4x4 compare as 0 even though equals says they differ.
        if (otherWidth * otherHeight < thisWidth * thisHeight) {
            return 1;
        }
        return otherWidth * otherHeight > thisWidth * thisHeight ? -1 : 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ImageSize.class != obj.getClass()) {
            return false;
        }
        ImageSize other = (ImageSize) obj;
        return this.width == other.width && this.height == other.height;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return (this.width * 31) + this.height;
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.width + "x" + this.height;
    }
}
