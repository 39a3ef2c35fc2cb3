/*
 * Interstitial ad data with a finished flag that the countdown button sets at zero and that
 * nothing shown resets.
 */
package sg.bigo.ads.ad.interstitial;

import androidx.annotation.NonNull;

import sg.bigo.ads.api.AdInfo;

import unnamed.AdData;

/**
 * An interstitial ad; it is finished once its countdown has run out.
 */
public class InterstitialAdInfo extends AdInfo {

  boolean finished;

  public InterstitialAdInfo(@NonNull AdData adData) {
    super(adData);
  }

  public boolean isFinished() {
    return finished;
  }
}
