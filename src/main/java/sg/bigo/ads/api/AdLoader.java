/*
 * Loads interstitial ads from a config supplied through its builder. Requests whose config type is
 * 2 are served as native ads, and all other types go to the base loader.
 */
package sg.bigo.ads.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.api.core.AdRequest;
import sg.bigo.ads.controller.loader.AbstractAdLoader;

import unnamed.NativeAd;

public class AdLoader extends AbstractAdLoader<InterstitialAd, AdInfo> {

  public AdLoader(Builder builder) {
    super(builder.config);
  }

  @Nullable
  @Override
  public final Ad createAd(AdRequest adRequest) {
    // type 2 is served as a native ad
    if (adRequest.config.getType() == 2) {
      return new NativeAd(adRequest);
    }
    return super.createAd(adRequest);
  }

  public static class Builder {

    AdConfig<InterstitialAd> config;

    /**
     * A null config is accepted and passed unchanged to the base loader when build runs.
     */
    @NonNull
    public Builder setConfig(@Nullable AdConfig<InterstitialAd> config) {
      this.config = config;
      return this;
    }

    @NonNull
    public AdLoader build() {
      return new AdLoader(this);
    }
  }
}
