/*
 * Ad subclass that only passes its request up to Ad.
 */
package unnamed;

import androidx.annotation.NonNull;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.core.AdRequest;

/**
 * An ad that the app lays out in its own views.
 */
public class NativeAd extends Ad {

  public NativeAd(@NonNull AdRequest adRequest) {
    super(adRequest);
  }
}
