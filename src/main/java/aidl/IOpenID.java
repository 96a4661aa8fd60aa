package aidl;

import android.os.IBinder;
import android.os.IInterface;

/** The OpenID service interface; OpenIdHelper marshals its one call through Proxy.remote itself. */
public interface IOpenID extends IInterface {
    class Stub {
        public static int flags;

        public static class Proxy implements IOpenID {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
