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

/**
 * Reads the advertising id from the HMS identifier client by reflection, so no compile-time
 * dependency on HMS is needed.
 */
public final class HuaweiAdIdFetcher {

  @Nullable
  public static AdIdInfo fetch(@NonNull Context context, long timeoutMs) throws AdIdException {
    final CountDownLatch latch = new CountDownLatch(1);
    final AdIdInfo[] results = new AdIdInfo[1];
    // Stays true unless reflection throws; only a thrown exception turns into AdIdException.
    final AtomicBoolean canceled = new AtomicBoolean(true);
    TaskRunner.execute(0, new Runnable() {
      @Override
      public final void run() {
        try {
          Class<?> clz = Class.forName("com.huawei.hms.ads.identifier.AdvertisingIdClient");
          Method method = clz.getDeclaredMethod("getAdvertisingIdInfo", Context.class);
          Object obj = method.invoke(null, context);
          Method method1 = obj.getClass().getDeclaredMethod("getId");
          String id = method1.invoke(obj).toString();
          Method method2 = obj.getClass().getDeclaredMethod("isLimitAdTrackingEnabled");
          Boolean res = (Boolean) method2.invoke(obj);
          // Only a complete pair of id and flag is stored; otherwise the result stays null.
          if (id != null && res != null) {
            results[0] = new AdIdInfo(id, res);
          }
        } catch (Exception e) {
          canceled.set(false);
        }
        latch.countDown();
      }
    });
    try {
      // On timeout the result is read anyway, so a slow lookup returns null with no exception.
      latch.await(timeoutMs, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    if (!canceled.get()) {
      throw new AdIdException();
    }
    return results[0];
  }
}
