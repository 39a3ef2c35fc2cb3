/*
 * Stand-in, for tests only, for the HMS identifier client that a Huawei device provides. It
 * answers from the device's settings: the advertising id in Settings.Global ID and the
 * tracking-limit flag (0 or 1) in Settings.Global LIMIT_TRACKING; without an id it throws.
 */
package com.huawei.hms.ads.identifier;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import java.io.IOException;

public final class AdvertisingIdClient {

  public static final String ID = "hms_advertising_id";
  public static final String LIMIT_TRACKING = "hms_limit_ad_tracking";

  public static Info getAdvertisingIdInfo(Context context) throws IOException {
    ContentResolver resolver = context.getContentResolver();
    String id = Settings.Global.getString(resolver, ID);
    if (id == null) {
      throw new IOException("this device has no advertising id");
    }
    return new Info(id, Settings.Global.getInt(resolver, LIMIT_TRACKING, 0) != 0);
  }

  public static final class Info {
    private final String id;
    private final boolean limitAdTracking;

    Info(String id, boolean limitAdTracking) {
      this.id = id;
      this.limitAdTracking = limitAdTracking;
    }

    public String getId() {
      return id;
    }

    public boolean isLimitAdTrackingEnabled() {
      return limitAdTracking;
    }
  }
}
