/*
 * Exposes an ad's title, body, call-to-action text and icon URL, each of which may be null.
 */
package sg.bigo.ads.api.core;

import androidx.annotation.Nullable;

public interface AdMetadata {
  @Nullable
  String getTitle();

  @Nullable
  String getBody();

  @Nullable
  String getCallToAction();

  @Nullable
  String getIconUrl();
}
