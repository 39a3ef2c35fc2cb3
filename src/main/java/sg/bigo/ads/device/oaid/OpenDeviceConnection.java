/*
 * Keeps one process-wide binding to the open device identifier service and hands its binder from
 * the binding callbacks to a waiting reader through a one-slot queue. onServiceConnected links to
 * the binder's death and queues the binder. pollBinder waits for it, queues it again for reuse and
 * wraps it as an OpenDeviceIdentifier. Binder death, binding loss and a null binding all unbind
 * and empty the queue, while a plain disconnect only empties it.
 */
package sg.bigo.ads.device.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

class OpenDeviceConnection implements ServiceConnection, IBinder.DeathRecipient {

  private static volatile OpenDeviceConnection instance = null;
  private static final Object lock = new Object();
  /**
   * Set by the caller before bindService and checked by unbind, so an unbind with no binding in
   * effect does nothing.
   */
  boolean bound = false;
  /**
   * Capacity 1 holds only the latest binder; offerBinder clears the queue before adding, so the
   * add never overflows.
   */
  final BlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

  private final Context context;

  private OpenDeviceConnection(Context context) {
    this.context = context;
  }

  /**
   * Only the context from the first call is kept; contexts passed on later calls are ignored.
   */
  public static OpenDeviceConnection getInstance(Context context) {
    if (instance == null) {
      synchronized (OpenDeviceConnection.class) {
        if (instance == null) {
          instance = new OpenDeviceConnection(context);
        }
      }
    }
    return instance;
  }

  private void offerBinder(IBinder binder) {
    try {
      synchronized (lock) {
        binderQueue.clear();
        binderQueue.add(binder);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void clearBinder() {
    try {
      synchronized (lock) {
        binderQueue.clear();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void binderDied() {
    unbind();
  }

  public final OpenDeviceIdentifier pollBinder(long timeout, TimeUnit timeUnit) {
    IBinder binder;
    try {
      binder = binderQueue.poll(timeout, timeUnit);
    } catch (InterruptedException e) {
      e.printStackTrace();
      return null;
    }
    if (binder == null) {
      return null;
    }
    // The poll removed the binder, so it is offered back to keep it available for the next fetch.
    offerBinder(binder);
    return OpenDeviceIdentifier.Stub.asInterface(binder);
  }

  public final synchronized void unbind() {
    if (!bound) {
      return;
    }
    try {
      bound = false;
      clearBinder();
      context.unbindService(this);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onBindingDied(ComponentName name) {
    unbind();
  }

  @Override
  public void onNullBinding(ComponentName name) {
    unbind();
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    try {
      service.linkToDeath(this, 0);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    offerBinder(service);
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    clearBinder();
  }
}
