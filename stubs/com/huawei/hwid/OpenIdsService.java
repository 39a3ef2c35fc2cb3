/*
 * Stand-in, for tests only, for the open device identifier service that a Huawei device runs in
 * package com.huawei.hwid (action com.uodis.opendevice.OPENIDS_SERVICE). It answers from the
 * device's settings: the OAID in Settings.Global OAID and the tracking-limit flag (0 or 1) in
 * Settings.Global LIMIT_TRACKING.
 */
package com.huawei.hwid;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.Settings;

public final class OpenIdsService extends Binder {

  public static final String OAID = "open_device_id";
  public static final String LIMIT_TRACKING = "open_device_id_limit_tracking";
  private static final String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";

  private final ContentResolver resolver;

  public OpenIdsService(Context context) {
    resolver = context.getContentResolver();
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    if (code != 1 && code != 2) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(DESCRIPTOR);
    reply.writeNoException();
    if (code == 1) {
      reply.writeString(Settings.Global.getString(resolver, OAID));
    } else {
      reply.writeInt(Settings.Global.getInt(resolver, LIMIT_TRACKING, 0));
    }
    return true;
  }
}
