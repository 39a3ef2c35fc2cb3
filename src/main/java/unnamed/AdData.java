/*
 * Immutable holder of an ad's texts, icon address and optional video controller; every field may
 * be null and is handed back exactly as given. It serves as the AdMetadata that views read their
 * texts from.
 */
package unnamed;

import androidx.annotation.Nullable;

import sg.bigo.ads.api.VideoController;
import sg.bigo.ads.api.core.AdMetadata;

/**
 * What an ad shows: its texts, its icon and, for a video ad, the controller of its video.
 */
public class AdData implements AdMetadata {

  @Nullable
  private final String title;
  @Nullable
  private final String body;
  @Nullable
  private final String callToAction;
  @Nullable
  private final String iconUrl;
  @Nullable
  private final VideoController videoController;

  /**
   * Nothing is checked or copied; null for any argument simply means that part is absent.
   */
  public AdData(@Nullable String title, @Nullable String body, @Nullable String callToAction,
      @Nullable String iconUrl, @Nullable VideoController videoController) {
    this.title = title;
    this.body = body;
    this.callToAction = callToAction;
    this.iconUrl = iconUrl;
    this.videoController = videoController;
  }

  @Nullable
  @Override
  public String getTitle() {
    return title;
  }

  @Nullable
  @Override
  public String getBody() {
    return body;
  }

  @Nullable
  @Override
  public String getCallToAction() {
    return callToAction;
  }

  @Nullable
  @Override
  public String getIconUrl() {
    // The icon is kept as an address string; nothing here loads it.
    return iconUrl;
  }

  /**
   * Null for an ad without video.
   */
  @Nullable
  public VideoController getVideoController() {
    return videoController;
  }
}
