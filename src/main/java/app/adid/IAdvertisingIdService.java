/*
 * Binder interface for reading the advertising ID and its tracking-limited flag remotely.
 */
package app.adid;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAdvertisingIdService extends IInterface {
   String getId() throws RemoteException;

   boolean isAdTrackingLimited(boolean flag) throws RemoteException;
}
