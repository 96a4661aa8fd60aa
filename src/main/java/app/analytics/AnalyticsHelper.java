/*
 * Sends analytics events through MobclickAgent, each carrying a common set of user and device
 * parameters plus zero to three caller-supplied key/value pairs. Every report method first calls
 * buildEventParams for a fresh map, adds its own pairs in order, and then posts the event against
 * DDApplication.instance.
 */
package app.analytics;

import android.os.Build;

import com.garsatra.books.DDApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import app.prefs.PrefsHelper;
import app.util.DeviceInfo;
import app.util.LanguageUtils;

public class AnalyticsHelper {

    public static void reportEventWithThreePairs(String eventId, String key1,String value1,String key2,String value2,String key3,String value3) {
        Map<String, String> params = buildEventParams();
        // Caller pairs are put after the common fields, so a key such as "user_lang" overwrites
        // the built-in value, and a key repeated among the pairs keeps its last value.
        params.put(key1, value1);
        params.put(key2, value2);
        params.put(key3, value3);
        MobclickAgent.onEvent(DDApplication.instance, eventId,params);
    }

    public static void reportEventWithTwoPairs(String eventId, String key1, String value1, String key2, String value2) {
        Map<String, String> params = buildEventParams();
        params.put(key1, value1);
        params.put(key2, value2);
        MobclickAgent.onEvent(DDApplication.instance, eventId,params);
    }

    public static void reportEventWithPair(String eventId, String key, String value) {
        Map<String, String> params = buildEventParams();
        params.put(key, value);
        MobclickAgent.onEvent(DDApplication.instance, eventId,params);
    }


    public static void reportEvent(String eventId) {
        Map<String, String> params = buildEventParams();
        MobclickAgent.onEvent(DDApplication.instance, eventId,params);
    }

    public static Map<String, String> buildEventParams() {
        // Any gender value other than 1, including an unset one, is reported as "female"; for
        // example getUserGender() returning 2 gives "female".
        String user_gender = PrefsHelper.getUserGender() == 1 ? "male" : "female";
        String user_lang = LanguageUtils.language;
        // A new map is built on each call, so callers can add entries without affecting other
        // events.
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put("user_id", DeviceInfo.getDeviceUuid());
        eventParams.put("user_gender", user_gender);
        eventParams.put("user_lang", user_lang);
        eventParams.put("dev_version",Build.VERSION.RELEASE);
        return eventParams;
    }
}
