/*
 * Turns a bound service binder into an IdentifierService, reads the OAID and its tracking-limited
 * flag once, hands both to the stored callback, then unbinds. Errors from either remote call go to
 * the callback's onError. The listener and disconnect share the context, callback and service
 * fields; disconnect unbinds and clears them when a connection is set.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class IdServiceClient {
    public ServiceConnection connection;
    public Context context;
    public IdCallback callback;
    public IdentifierService service = null;

    public IdServiceClient(Context context) {
        this.context = context;
    }

    public final class ConnectionListener implements ServiceConnection {
        public ConnectionListener(byte marker) {}

        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            IInterface localInterface;
            // Uses the in-process implementation when the binder offers one for that descriptor,
            // and otherwise wraps the binder in a Proxy that sends transactions. A null binder
            // leaves service null, so nothing else happens.
            service = binder == null ? null :
                      (localInterface = binder.queryLocalInterface("com.uodis.opendevice."
                                                            + "aidl.OpenDeviceIdentifierService")) != null &&
                                                               localInterface instanceof IdentifierService
                                ?
                                (IdentifierService) localInterface : new IdentifierService.Stub.Proxy(binder);
            if (service != null) {
                try {
                    IdCallback currentCallback = callback;
                    // The remote calls are made only when a callback is set.
                    if (currentCallback != null) {
                        String oaid = service.getOaid();
                        boolean limited = service.isOaidTrackLimited();
                        currentCallback.onSuccess(oaid, limited);
                    }
                } catch (RemoteException e) {
                    if (callback != null) {
                        callback.onError(e.getMessage());
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onError(e.getMessage());
                    }
                } finally {
                    // Runs after success or failure alike, unbinding and clearing the shared
                    // fields.
                    disconnect(IdServiceClient.this);
                }
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    }

    public static void disconnect(IdServiceClient client) {
        if (client.context == null) {
            return;
        }

        if (client.connection != null) {
            client.context.unbindService(client.connection);
            client.context = null;
            client.callback = null;
            client.service = null;
        }
    }
}
