/*
 * Base loader that builds ads through its own config's factory rather than the request's.
 */
package sg.bigo.ads.controller.loader;

import androidx.annotation.Nullable;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdConfig;
import sg.bigo.ads.api.AdInfo;
import sg.bigo.ads.api.core.AdRequest;

/**
 * Makes the ads of the kind its config names.
 */
public abstract class AbstractAdLoader<T extends Ad, I extends AdInfo> {

  @Nullable
  private final AdConfig<T> config;

  protected AbstractAdLoader(@Nullable AdConfig<T> config) {
    this.config = config;
  }

  /**
   * Makes this loader's kind of ad for the request; null when the loader has no config.
   */
  @Nullable
  public Ad createAd(AdRequest adRequest) {
    // The request's own config is not consulted here; a loader built without a config gives null
    // for every request.
    return config != null ? config.newAd(adRequest) : null;
  }
}
