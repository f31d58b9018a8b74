/*
 * Handles a MediaPlayer error by logging both error codes and then stopping, resetting and
 * releasing the player.
 */
package app.scan2;

import android.media.MediaPlayer;
import android.util.Log;

public final class BeepErrorListener implements MediaPlayer.OnErrorListener {
  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    Log.w("h", "Failed to beep " + what + ", " + extra);
    mp.stop();
    mp.reset();
    mp.release();
    // Returning true marks the error as handled, so the completion listener is not called.
    return true;
  }
}
