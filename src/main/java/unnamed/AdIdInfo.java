/*
 * Immutable pair of an advertising id and its tracking-limit flag, both fixed at construction.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * The advertising id and whether the user limited ad tracking.
 */
public final class AdIdInfo {

  @NonNull
  public final String id;
  public final boolean limitAdTracking;

  public AdIdInfo(@NonNull String id, boolean limitAdTracking) {
    this.id = id;
    this.limitAdTracking = limitAdTracking;
  }
}
