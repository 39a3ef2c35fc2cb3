/*
 * Gets the device advertising ID by trying the open device identifier service first and the HMS
 * identifier client second. When neither yields one, it returns an empty ID with tracking limited.
 * It blocks for up to the timeout on each source, so it runs on a worker thread.
 */
package sg.bigo.ads.device.oaid;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.concurrent.TimeUnit;

import unnamed.AdIdInfo;

public final class AdIdHelper {

  /**
   * Cleared for the rest of the process once both sources throw; after that, every call returns
   * the empty result immediately.
   */
  private static boolean fetchEnabled = true;

  @NonNull
  @WorkerThread
  public static AdIdInfo getAdIdInfo(@NonNull Context context) {
    if (!fetchEnabled) {
      return new AdIdInfo("", true);
    }
    AdIdInfo info = null;
    final long timeout = TimeUnit.SECONDS.toMillis(15);
    boolean gotoHMS = true;
    // If the open ID source returns null without throwing, HMS is still tried, but an HMS
    // exception then leaves fetching enabled.
    boolean openIdFailed = true;
    try {
      info = OpenIdFetcher.fetchInfo(context, timeout);
      openIdFailed = false;
      if (info != null) {
        gotoHMS = false;
      }
    } catch (AdIdException e) {
      // fall back to the HMS client below
    }
    if (gotoHMS) {
      try {
        info = HuaweiAdIdFetcher.fetch(context, timeout);
      } catch (AdIdException e) {
        // neither source is available, stop trying on later calls
        if (openIdFailed) {
          fetchEnabled = false;
        }
      }
    }
    if (info == null) {
      info = new AdIdInfo("", true);
    }
    return info;
  }
}
