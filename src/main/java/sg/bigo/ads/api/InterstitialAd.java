/*
 * Ad subclass that only passes its request up to Ad and adds no state.
 */
package sg.bigo.ads.api;

import androidx.annotation.NonNull;

import sg.bigo.ads.api.core.AdRequest;

/**
 * An ad shown on a screen of its own.
 */
public class InterstitialAd extends Ad {

  public InterstitialAd(@NonNull AdRequest adRequest) {
    super(adRequest);
  }
}
