/*
 * Client side of the open device identifier service's binder interface, used to read the OAID and
 * the tracking-limit flag. asInterface returns the local implementation when the binder lives in
 * this process. Otherwise it wraps the binder in Proxy, which marshals each call into Parcels.
 */
package sg.bigo.ads.device.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenDeviceIdentifier extends IInterface {

  String getOaid() throws RemoteException;

  boolean isTrackingLimited() throws RemoteException;

  abstract class Stub extends Binder implements OpenDeviceIdentifier {

    public static OpenDeviceIdentifier asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      // A binder in this process answers with its own implementation, which is then called
      // directly with no transaction.
      IInterface iInterface = binder
          .queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
      if (iInterface != null && iInterface instanceof OpenDeviceIdentifier) {
        return (OpenDeviceIdentifier) iInterface;
      }
      return new Proxy(binder);
    }

    static final class Proxy implements OpenDeviceIdentifier {
      private IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public final IBinder asBinder() {
        return this.remote;
      }

      @Override
      public final String getOaid() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
          // readException rethrows any error the service wrote into the reply before the ID string
          // is read, and both parcels are recycled in finally whatever the outcome.
          this.remote.transact(1, data, reply, 0);
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final boolean isTrackingLimited() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
          this.remote.transact(2, data, reply, 0);
          reply.readException();
          // The flag arrives as an int, and any nonzero value means tracking is limited.
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
