/*
 * Looks up an identifier provider class by reflection once, when the class loads, and calls its
 * four identifier getters with a Context. Each call gives null instead of throwing when the
 * provider or the method is missing or the call fails. Only the OAID result is kept.
 */
package app.deviceid;

import android.annotation.SuppressLint;
import android.content.Context;

import java.lang.reflect.Method;

@SuppressLint("PrivateApi")
public final class DeviceIdHelper {
    public static Method getAaidMethod = null;
    public static Method getOaidMethod = null;
    public static Object providerInstance = null;
    public static Class<?> providerClass = null;
    public static Method getUdidMethod = null;
    public static Method getVaidMethod = null;

    static {
        // Any failure here leaves the remaining fields null, and invokeMethod then returns null
        // for them.
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            providerInstance = providerClass.newInstance();
            getUdidMethod = providerClass.getMethod("getUDID", new Class[]{Context.class});
            getOaidMethod = providerClass.getMethod("getOAID", new Class[]{Context.class});
            getVaidMethod = providerClass.getMethod("getVAID", new Class[]{Context.class});
            getAaidMethod = providerClass.getMethod("getAAID", new Class[]{Context.class});
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static String invokeMethod(Context context, Method method) {
        Object localObject = providerInstance;
        if ((localObject == null) || (method == null)) {
            return null;
        }
        try {
            localObject = method.invoke(localObject, new Object[]{context});
            if (localObject != null) {
                // A non-String result throws ClassCastException, which the catch below logs, so
                // the method returns null.
                return (String) localObject;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return null;
    }

    public final String oaid;

    public DeviceIdHelper(Context context) {
        // The UDID, VAID and AAID results are discarded, and only the OAID is stored.
        invokeMethod(context, getUdidMethod);
        oaid = invokeMethod(context, getOaidMethod);
        invokeMethod(context, getVaidMethod);
        invokeMethod(context, getAaidMethod);
    }
}
