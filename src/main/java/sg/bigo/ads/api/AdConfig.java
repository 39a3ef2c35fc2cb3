/*
 * Pairs an ad type number with a factory; newAd runs the factory on each call, so every request
 * gets a fresh ad.
 */
package sg.bigo.ads.api;

import androidx.annotation.NonNull;

import java.util.function.Function;

import sg.bigo.ads.api.core.AdRequest;

/**
 * A loader's config: the type of ad it serves and how to make one for a request.
 */
public class AdConfig<T extends Ad> {

  private final int type;
  @NonNull
  private final Function<AdRequest, T> adFactory;

  public AdConfig(int type, @NonNull Function<AdRequest, T> adFactory) {
    this.type = type;
    this.adFactory = adFactory;
  }

  public int getType() {
    return type;
  }

  @NonNull
  public T newAd(@NonNull AdRequest adRequest) {
    // With InterstitialAd::new this returns a new InterstitialAd holding adRequest.
    return adFactory.apply(adRequest);
  }
}
