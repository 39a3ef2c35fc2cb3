/*
 * Base for shown ads: wraps the AdData given at construction, which cannot change.
 */
package sg.bigo.ads.api;

import androidx.annotation.NonNull;

import unnamed.AdData;

/**
 * What a loaded ad shows.
 */
public class AdInfo {

  @NonNull
  public final AdData adData;

  public AdInfo(@NonNull AdData adData) {
    this.adData = adData;
  }
}
