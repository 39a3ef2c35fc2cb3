/*
 * Base of every ad type: holds the request it was made for, fixed when built.
 */
package sg.bigo.ads.api;

import androidx.annotation.NonNull;

import sg.bigo.ads.api.core.AdRequest;

/**
 * An ad made for one request.
 */
public abstract class Ad {

  @NonNull
  public final AdRequest adRequest;

  protected Ad(@NonNull AdRequest adRequest) {
    this.adRequest = adRequest;
  }
}
