/*
 * Groups a CaptureActivity, a ScanResultHandler, a ShutdownReceiver built around this object and a
 * Handler. close() clears pending work and unregisters the receiver if it was registered.
 */
package app.scan2;

import android.os.Handler;

import app.scanner.ScanResultHandler;
import com.journeyapps.barcodescanner.CaptureActivity;

public final class ScanLifecycle {
  public final CaptureActivity activity;
  public final Handler handler;
  /**
   * Tells close() whether the receiver is registered with the activity. close() clears it after
   * unregistering, so a second close() does not unregister again.
   */
  public boolean receiverRegistered;
  public final ScanResultHandler scanResultHandler;
  public final ShutdownReceiver receiver;
  public boolean enabled;

  public ScanLifecycle(CaptureActivity activity, ScanResultHandler scanResultHandler) {
    super();
    this.receiverRegistered = false;
    this.activity = activity;
    this.scanResultHandler = scanResultHandler;
    this.receiver = new ShutdownReceiver(this);
    // A Handler built with no Looper binds to the calling thread's Looper, so the constructor has
    // to run on a thread that has one.
    this.handler = new Handler();
  }

  public final void close() {
    // Passing null removes every pending callback and message queued on this handler.
    this.handler.removeCallbacksAndMessages(null);
    if (this.receiverRegistered) {
      this.activity.unregisterReceiver(this.receiver);
      this.receiverRegistered = false;
    }
  }
}
