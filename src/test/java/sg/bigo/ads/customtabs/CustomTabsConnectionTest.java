/*
 * Checks that a Custom Tabs connection passes connect and disconnect on to its listener, using a
 * fake browser service bound through Robolectric.
 */
package sg.bigo.ads.customtabs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.TabSessionListener;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsConnectionTest {

  private CustomTabsClient client;
  private boolean disconnected;
  // Held here: the connection keeps its listener only weakly.
  private final TabSessionListener listener = new TabSessionListener() {
    @Override
    public void onTabSessionConnected(@NonNull CustomTabsClient tabsClient) {
      client = tabsClient;
    }

    @Override
    public void onTabSessionDisconnected() {
      disconnected = true;
    }
  };

  @Test
  public void listenerHearsTheBrowserServiceConnectAndGo() {
    Application app = RuntimeEnvironment.getApplication();
    ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Tabs");
    // Robolectric answers a bind to this component with the given Binder, so no real browser is
    // needed.
    shadowOf(app).setComponentNameAndServiceForBindService(browser, new Binder());
    CustomTabsConnection connection = new CustomTabsConnection(listener);

    // bindCustomTabsService binds by package name, so the fake component's package is enough.
    assertTrue(CustomTabsClient.bindCustomTabsService(app, browser.getPackageName(), connection));
    // The connected callback is posted to the main looper; idling it delivers the client.
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(client);

    // The disconnect is raised by calling the callback directly.
    connection.onServiceDisconnected(browser);
    assertTrue(disconnected);
  }
}
