/*
 * Fetches an open ID for this app from a system ID service over Binder. When the service binds,
 * the ServiceConnection stores its interface and notifies lock. getOpenId then sends the package
 * name, the SHA-1 hex of the app's first signing certificate and the caller's app key in one
 * transaction, and returns the reply string. The package name and the hash are computed once and
 * cached in fields, so later calls reuse them. One shared instance is reached through
 * InstanceHolder.
 */
package openid.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import aidl.IOpenID;

public class OpenIdHelper {
    /**
     * The JVM builds INSTANCE only when this holder class is first used, so creation is lazy and
     * runs once.
     */
    public static class InstanceHolder {
        public static final OpenIdHelper INSTANCE = new OpenIdHelper();
    }

    /**
     * Null until onServiceConnected runs, and null again after a disconnect; getOpenId needs it to
     * be non-null.
     */
    public IOpenID service = null;
    public String packageName = null;
    public String signatureHash = null;
    public final Object lock = new Object();
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            IOpenID connected;
            if (binder == null) {
                connected = null;
            } else {
                // A binder in the same process returns its local object; otherwise a Proxy wraps
                // the remote binder so calls go through transact.
                IInterface localInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
                connected = localInterface != null && localInterface instanceof IOpenID
                        ? (IOpenID) localInterface
                        : new IOpenID.Stub.Proxy(binder);
            }
            service = connected;
            // Wake up whoever is waiting for the service to connect
            synchronized (lock) {
                // notify wakes only one thread waiting on lock; service is assigned before this
                // point, so it is already set when that thread resumes.
                lock.notify();
                return;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public final String getOpenId(Context context, String appKey) {
        String openId;

        // Cached after the first call, so a later context from another package does not change it.
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        // If the signature lookup or the digest fails, the hash stays null and this branch runs
        // again on the next call.
        if (TextUtils.isEmpty(signatureHash)) {
            Signature[] signatures = null;
            try {
                signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                                   .signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String hash = null;
            // Only the first signature is hashed.
            if (signatures != null && signatures.length > 0) {
                byte[] bys = signatures[0].toByteArray();
                try {
                    MessageDigest md = MessageDigest.getInstance("SHA1");
                    if (md != null) {
                        byte[] digest = md.digest(bys);
                        StringBuilder temp = new StringBuilder();
                        for (byte b : digest) {
                            //取低位值
                            int b_10 = 0x000000FF & b;
                            // b_10 is 0..255; OR-ing 0x100 makes it 256..511, whose hex form
                            // always has three digits starting with 1, so substring(1, 3) gives a
                            // zero-padded pair. For example, byte 10 gives 0x10A, "10a", then
                            // "0a"; byte -1 gives 255, 0x1FF, then "ff". A 20-byte SHA-1 digest
                            // yields 40 hex characters.
                            int b_16 = b_10 | 0x00000100;
                            //转16进制
                            String hexString = Integer.toHexString(b_16).substring(1, 3);
                            //拼接
                            temp.append(hexString);
                        }
                        hash = temp.toString();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            signatureHash = hash;
        }

        // Throws NullPointerException if the service has not connected yet. The cast expects the
        // remote Proxy, not a local implementation.
        IOpenID.Stub.Proxy proxy = (IOpenID.Stub.Proxy) service;
        Objects.requireNonNull(proxy);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The write order must match what the remote side reads: interface token, package
            // name, hash, app key.
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(packageName);
            data.writeString(signatureHash);
            data.writeString(appKey);
            // Code 1 with flag 0 makes a blocking two-way call that fills reply.
            proxy.remote.transact(1, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply before the result string
            // is read.
            reply.readException();
            openId = reply.readString();
        } catch (RemoteException e) {
            // Propagate the remote failure to the caller unchanged
            throw sneakyThrow(e);
        } finally {
            // Both parcels go back to the pool even when transact throws.
            reply.recycle();
            data.recycle();
        }
        // A null or empty reply becomes "", so callers never receive null.
        if (TextUtils.isEmpty(openId)) {
            openId = "";
        }
        return openId;
    }

    /**
     * The unchecked cast lets a checked RemoteException leave getOpenId without a throws clause.
     * The RuntimeException return type only lets callers write throw, since the method always
     * throws.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
