/*
 * Reads the advertising ID and tracking-limit flag through the HMS identifier client, which is
 * located by reflection. The lookup runs on a TaskRunner task while the caller waits on a latch
 * for up to the given timeout. Any reflection or call failure becomes an AdIdException. If no
 * result has been stored when the wait ends, or the ID or flag was null, null is returned.
 */
package sg.bigo.ads.device.oaid;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdIdInfo;
import unnamed.TaskRunner;

public final class HuaweiAdIdFetcher {

  @Nullable
  public static AdIdInfo fetch(@NonNull Context context, long timeoutMs) throws AdIdException {
    final CountDownLatch latch = new CountDownLatch(1);
    // A one-element array and an atomic flag let the worker hand its result and its failure back
    // to the waiting thread.
    final AdIdInfo[] results = new AdIdInfo[1];
    final AtomicBoolean noError = new AtomicBoolean(true);
    TaskRunner.execute(0, new Runnable() {
      @Override
      public void run() {
        try {
          Class<?> clientClass = Class.forName("com.huawei.hms.ads.identifier.AdvertisingIdClient");
          Method getInfo = clientClass.getDeclaredMethod("getAdvertisingIdInfo", Context.class);
          Object info = getInfo.invoke(null, context);
          Method getId = info.getClass().getDeclaredMethod("getId");
          String id = getId.invoke(info).toString();
          Method isLimit = info.getClass().getDeclaredMethod("isLimitAdTrackingEnabled");
          Boolean limitAdTracking = (Boolean) isLimit.invoke(info);
          if (id != null && limitAdTracking != null) {
            results[0] = new AdIdInfo(id, limitAdTracking);
          }
        } catch (Exception e) {
          noError.set(false);
        }
        // Counted down on success and on failure alike, so the caller resumes as soon as the task
        // ends instead of waiting out the timeout.
        latch.countDown();
      }
    });
    try {
      // The await result is ignored, so a timeout is not treated as an error here, and an
      // interrupt is only printed.
      latch.await(timeoutMs, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    if (!noError.get()) {
      throw new AdIdException();
    }
    return results[0];
  }
}
