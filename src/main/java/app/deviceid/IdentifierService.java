/*
 * Describes a remote identifier service with two calls, and provides a Proxy that performs them as
 * binder transactions on a remote IBinder. Each Proxy call writes the interface token, sends a
 * transaction with that call's code, rethrows any exception the service wrote into the reply, then
 * reads the result.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IdentifierService extends IInterface {
    public static abstract class Stub extends Binder implements IdentifierService {
        /**
         * Zero is a synchronous call, so transact waits for the reply.
         */
        public static final int defaultFlags = 0;

        public static final class Proxy implements IdentifierService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final String getOaid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    // Transaction code 1 and the token above have to match what the service
                    // expects for this call.
                    remote.transact(1, data, reply, Stub.defaultFlags);
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isOaidTrackLimited() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean limited;
                try {
                    data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    remote.transact(2, data, reply, Stub.defaultFlags);
                    reply.readException();
                    // The flag arrives as an int, and any nonzero value means true.
                    limited = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return limited;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }
    }

    String getOaid() throws RemoteException;

    boolean isOaidTrackLimited() throws RemoteException;
}
