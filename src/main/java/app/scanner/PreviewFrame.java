/*
 * Holds one camera preview frame's raw bytes and dimensions plus its top and left offsets, and
 * rejects data shorter than width times height.
 */
package app.scanner;

import android.graphics.Rect;

public final class PreviewFrame {
    public Rect cropRect;
    public boolean flipped;
    public final com.journeyapps.barcodescanner.RawImageData source;
    public final int left;
    public final int top;

    public PreviewFrame(byte[] data, int width, int height, int top, int left) {
        this.source = new com.journeyapps.barcodescanner.RawImageData(data, width, height);
        this.left = left;
        this.top = top;
        // The check runs after source is built; e.g. 640x480 needs at least 307200 bytes.
        if (width * height > data.length) {
            throw new IllegalArgumentException("Image data does not match the resolution. " + width + "x" + height + " > "
                    + data.length);
        }
    }

}
