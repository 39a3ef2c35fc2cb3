/*
 * Holds the config, type and factory, that an ad is requested with; fixed at construction.
 */
package sg.bigo.ads.api.core;

import androidx.annotation.NonNull;

import sg.bigo.ads.api.AdConfig;

/**
 * A request for one ad of the config's type.
 */
public class AdRequest {

  @NonNull
  public final AdConfig<?> config;

  public AdRequest(@NonNull AdConfig<?> config) {
    this.config = config;
  }
}
