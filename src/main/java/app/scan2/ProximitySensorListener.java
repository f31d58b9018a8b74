/*
 * Turns proximity-sensor readings into ProximityRunnable posts on a Handler, passing true when the
 * reading is near and false when it is far. Readings between the two thresholds post nothing.
 */
package app.scan2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

import com.journeyapps.barcodescanner.camera.CameraInstance;
import tasks.ProximityRunnable;

public final class ProximitySensorListener implements SensorEventListener {
  public CameraInstance callback;
  /**
   * Must be set before the first sensor event arrives, because every near or far reading posts to
   * it.
   */
  public Handler handler;

  @Override
  public void onSensorChanged(SensorEvent event) {
    float distance = event.values[0];
    // The gap between 45 and 450 keeps readings from flipping state near one threshold: a reading
    // of 100 posts nothing, and the runnable last posted stays in effect.
    if (distance <= 45.0F) {
      handler.post(
          new ProximityRunnable(
              1, ProximitySensorListener.this, true));
    } else if (distance >= 450.0F) {
      handler.post(
          new ProximityRunnable(
              1, ProximitySensorListener.this, false));
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
    // ignore
  }
}
