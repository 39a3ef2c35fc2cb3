/*
 * Callback pair that a Custom Tabs connection calls with the connected client and on disconnect.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsClient;

/**
 * Hears when a browser's Custom Tabs service connects and disconnects.
 */
public interface TabSessionListener {

  void onTabSessionConnected(@NonNull CustomTabsClient client);

  void onTabSessionDisconnected();
}
