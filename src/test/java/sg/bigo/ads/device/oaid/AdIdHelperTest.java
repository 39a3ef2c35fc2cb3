/*
 * Walks AdIdHelper through its id sources in order: the open id service, then the advertising id
 * client, then a blank id with tracking limited, which stays once reached.
 */
package sg.bigo.ads.device.oaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.os.Looper;
import android.provider.Settings;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.huawei.hwid.OpenIdsService;

import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdIdInfo;

// One test: AdIdHelper and OpenDeviceConnection keep process-wide state.
@RunWith(RobolectricTestRunner.class)
public class AdIdHelperTest {

  private final Application app = RuntimeEnvironment.getApplication();

  // getAdIdInfo runs on a worker thread; the service connects on the main looper.
  private AdIdInfo fetch() throws Exception {
    // Waiting on the main thread would block the looper that delivers the service connection, so
    // the call runs on its own thread while this one pumps.
    FutureTask<AdIdInfo> task = new FutureTask<>(() -> AdIdHelper.getAdIdInfo(app));
    new Thread(task).start();
    while (!task.isDone()) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    // A failure inside getAdIdInfo comes back here as an ExecutionException.
    return task.get();
  }

  @Test
  public void openIdServiceFirstThenHmsClientThenBlankForGood() throws Exception {
    ContentResolver resolver = app.getContentResolver();
    ComponentName service = new ComponentName("com.huawei.hwid", OpenIdsService.class.getName());
    Settings.Global.putString(resolver, OpenIdsService.OAID, "oaid-1");
    Settings.Global.putInt(resolver, OpenIdsService.LIMIT_TRACKING, 1);
    Settings.Global.putString(resolver, AdvertisingIdClient.ID, "hms-1");
    shadowOf(app).setComponentNameAndServiceForBindService(service, new OpenIdsService(app));

    AdIdInfo info = fetch();
    assertEquals("oaid-1", info.id);
    assertTrue(info.limitAdTracking);

    // The service is dropped and further binds to its action fail, so the helper has to fall back
    // to the client.
    OpenDeviceConnection.getInstance(app).onServiceDisconnected(service);
    shadowOf(app).declareActionUnbindable("com.uodis.opendevice.OPENIDS_SERVICE");
    info = fetch();
    assertEquals("hms-1", info.id);
    // The client's own tracking flag is unset and defaults to 0, so false; the service's flag is
    // stored under a different key.
    assertFalse(info.limitAdTracking);

    Settings.Global.putString(resolver, AdvertisingIdClient.ID, null);
    info = fetch();
    // With no id the client throws, and the helper answers blank with tracking limited.
    assertEquals("", info.id);
    assertTrue(info.limitAdTracking);

    Settings.Global.putString(resolver, AdvertisingIdClient.ID, "hms-2");
    info = fetch();
    // An id is back, yet the helper is expected to keep its blank answer for good.
    assertEquals("", info.id);
    assertTrue(info.limitAdTracking);
  }
}
