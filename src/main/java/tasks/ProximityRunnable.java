package tasks;

import app.scan2.ProximitySensorListener;

/**
 * The block ProximitySensorListener (a copy of zxing-android-embedded's AmbientLightManager) posts to its
 * handler; kind 1 switches the camera torch on or off.
 */
public final class ProximityRunnable implements Runnable {
    public final int kind;
    public final ProximitySensorListener listener;
    public final boolean on;

    public ProximityRunnable(int kind, ProximitySensorListener listener, boolean on) {
        this.kind = kind;
        this.listener = listener;
        this.on = on;
    }

    @Override
    public void run() {
        listener.callback.setTorch(on);
    }
}
