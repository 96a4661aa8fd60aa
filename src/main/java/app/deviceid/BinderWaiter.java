/*
 * Hands a service binder from the connection callback to whoever waits on the queue, so a caller
 * can bind with this connection and then block until the binder arrives.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class BinderWaiter {
    /**
     * Capacity is one, so a second put blocks until the first binder has been taken.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue =
                             new LinkedBlockingQueue<>(1);
    public Context context;
    public ServiceConnection connection = new ServiceConnection() {

        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                binderQueue.put(binder);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {}
    };

    public BinderWaiter(Context context) {
        this.context = context;
    }
}
