/*
 * Abstract binder base for the ID service; it defines only a zero-valued constant.
 */
package app.adid;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends Binder implements IAdvertisingIdService, IInterface {
   public static final int TRANSACTION_INTERFACE_DESCRIPTOR;

   static {
      TRANSACTION_INTERFACE_DESCRIPTOR = 0;
   }
}
