/*
 * Fetches the OAID and tracking flag by binding to the open device identifier service through the
 * shared OpenDeviceConnection. fetchInfo builds a fetcher, and fetchAdIdInfo binds or reuses an
 * already queued binder, waits up to the timeout for it and then calls the service. A failed bind
 * or no binder in time raises AdIdException, while a remote failure is printed and yields null.
 */
package sg.bigo.ads.device.oaid;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import unnamed.AdIdInfo;

final class OpenIdFetcher {

  private final Context context;
  private final long timeoutMs;

  private OpenIdFetcher(Context context, long timeoutMs) {
    this.context = context;
    this.timeoutMs = timeoutMs;
  }

  @Nullable
  private static OpenDeviceConnection bindService(Context context) {
    OpenDeviceConnection connection = OpenDeviceConnection.getInstance(context);
    // A binder already in the queue means an earlier binding is still live, so no new bindService
    // call is made.
    if (!connection.binderQueue.isEmpty()) {
      return connection;
    }
    final Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
    intent.setPackage("com.huawei.hwid");
    boolean isBound = false;
    try {
      // Marked bound before the attempt so that the unbind in finally can undo it when bindService
      // returns false or throws.
      connection.bound = true;
      isBound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
      if (isBound) {
        return connection;
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // keep the binding only when the service accepted it
      if (!isBound) {
        connection.unbind();
      }
    }
    return null;
  }

  @Nullable
  private synchronized AdIdInfo fetchAdIdInfo() throws RemoteException, AdIdException {
    final OpenDeviceConnection connection = bindService(context);
    if (connection == null) {
      throw new AdIdException();
    }
    final OpenDeviceIdentifier identifier =
        connection.pollBinder(timeoutMs, TimeUnit.MILLISECONDS);
    // With no binder within the timeout, the binding is dropped so that the next fetch starts a
    // fresh one.
    if (identifier == null) {
      connection.unbind();
      throw new AdIdException();
    }
    return new AdIdInfo(identifier.getOaid(), identifier.isTrackingLimited());
  }

  @Nullable
  public static AdIdInfo fetchInfo(Context context, long timeoutMs) throws AdIdException {
    AdIdInfo info = null;
    try {
      final OpenIdFetcher fetcher = new OpenIdFetcher(context, timeoutMs);
      info = fetcher.fetchAdIdInfo();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return info;
  }
}
