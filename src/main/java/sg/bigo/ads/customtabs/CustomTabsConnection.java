/*
 * Relays Custom Tabs service connect and disconnect events to a listener that is held only weakly.
 * Once that listener is garbage collected, both events are dropped without error.
 */
package sg.bigo.ads.customtabs;

import android.content.ComponentName;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

import unnamed.TabSessionListener;

public final class CustomTabsConnection extends CustomTabsServiceConnection {

  private WeakReference<TabSessionListener> listenerRef;

  public CustomTabsConnection(TabSessionListener listener) {
    listenerRef = new WeakReference<>(listener);
  }

  @Override
  public final void onCustomTabsServiceConnected(@NonNull ComponentName name,
      @NonNull CustomTabsClient client) {
    // Passes the connected client on so the listener can start its tab session; if the listener is
    // gone, nothing is sent.
    TabSessionListener listener = listenerRef.get();
    if (listener != null) {
      listener.onTabSessionConnected(client);
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    TabSessionListener listener = listenerRef.get();
    if (listener != null) {
      listener.onTabSessionDisconnected();
    }
  }
}
