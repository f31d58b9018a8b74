// Stand-in for the phone's back camera, a device (QR pairing). Under Robolectric this shadow plays android.hardware.Camera:
// it records the camera the scanner (zxing-android-embedded's BarcodeView) opens, gives the scanner's preview surface its size
// (the display does that on a phone), and serves preview frames (NV21) that show a QR code drawn with ZXing's encoder from a
// text it is given (e.g. the pairing link the stand-in CLI prints). Use with @Config(shadows = StubCameraDevice.class).
package stubs.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.util.Arrays;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(Camera.class)
public class StubCameraDevice extends ShadowCamera {
    private static volatile Camera opened;
    private static View sized;

    /** One back-facing camera, none opened yet. */
    public static void install() {
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        opened = null;
        sized = null;
    }

    @Implementation
    protected static Camera open(int cameraId) {
        Camera camera = ShadowCamera.open(cameraId);
        opened = camera;
        return camera;
    }

    /**
     * Gives the first laid-out preview view under root (TextureView or SurfaceView) its surface once, as the display
     * would: the texture's available / the holder's created and changed callbacks with the view's size.
     */
    public static void sizeSurfaces(View root) {
        View view = find(root);
        if (view == null || view == sized || view.getWidth() == 0) return;
        sized = view;
        if (view instanceof TextureView) {
            TextureView texture = (TextureView) view;
            SurfaceTexture surface = new SurfaceTexture(0);
            texture.setSurfaceTexture(surface);
            texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, view.getWidth(), view.getHeight());
            return;
        }
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, android.graphics.PixelFormat.OPAQUE, view.getWidth(), view.getHeight());
        }
    }

    private static View find(View view) {
        if (view instanceof SurfaceView || view instanceof TextureView) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Delivers one preview frame (the camera's preview size, NV21) showing text as a QR code in its middle, to the
     * preview callback the scanner has set; false while the camera is not open or not previewing.
     */
    public static boolean showQr(String text) {
        Camera camera = opened;
        if (camera == null) return false;
        StubCameraDevice device = Shadow.extract(camera);
        if (!device.isPreviewing()) return false;
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width, height = size.height;
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, 0, width * height, (byte) 0xD0);  // a light background
        Arrays.fill(frame, width * height, frame.length, (byte) 128);  // no colour
        int side = Math.min(width, height) / 2;
        BitMatrix code;
        try {
            code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int left = (width - code.getWidth()) / 2, top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                frame[(top + y) * width + left + x] = code.get(x, y) ? (byte) 16 : (byte) 235;
            }
        }
        device.invokePreviewCallback(frame);
        return true;
    }
}
