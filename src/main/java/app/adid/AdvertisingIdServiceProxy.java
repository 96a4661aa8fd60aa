/*
 * Binder client proxy for the advertising ID service. Each call writes the interface token into a
 * fresh Parcel and sends it through transactAndRead with a transaction code: 1 for the ID string,
 * 2 for the tracking-limit flag. It then reads the result from the returned reply. transactAndRead
 * always recycles the request Parcel and hands the reply to the caller, which recycles it after
 * reading.
 */
package app.adid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy implements IAdvertisingIdService, IInterface {
   public final IBinder remote;

   public AdvertisingIdServiceProxy(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public IBinder asBinder() {
      return this.remote;
   }

   @Override
   public final String getId() throws RemoteException {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
      Parcel reply = transactAndRead(1, data);
      String id = reply.readString();
      reply.recycle();
      return id;
   }

   @Override
   public final boolean isAdTrackingLimited(boolean flag) throws RemoteException {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
      boolean limited = true;
      // The argument is always sent as true, whatever the caller passes.
      data.writeInt(1);
      Parcel reply = this.transactAndRead(2, data);
      // Any nonzero reply int counts as limited; only 0 yields false.
      if (reply.readInt() == 0) {
         limited = false;
      }

      reply.recycle();
      return limited;
   }

   public final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();
      try {
         this.remote.transact(code, data, reply, 0);
         // readException rethrows an exception the service wrote into the reply, so results are
         // read only after a successful call.
         reply.readException();
      } catch (RuntimeException e) {
         // On a runtime failure the reply is recycled here, because the caller never receives it.
         reply.recycle();
         throw e;
      } finally {
         data.recycle();
      }

      return reply;
   }
}
