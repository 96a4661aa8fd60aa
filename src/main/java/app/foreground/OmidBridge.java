/*
 * Builds a JavaScript call to an omidBridge object inside a WebView and runs it there.
 * callJsBridge turns the method name and arguments into a guarded script. If it is called from a
 * thread other than the view's looper, it posts a ScriptEvaluationTask to the view's handler;
 * otherwise it evaluates at once. Both routes end in evaluateScript.
 */
package app.foreground;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.VisibleForTesting;

public class OmidBridge {

    public static OmidBridge instance = new OmidBridge();

    @VisibleForTesting
    public void callJsBridge(WebView adView, String method, Object... args) {
        if (adView == null) {
            return;
        }

        StringBuilder callBuilder = new StringBuilder(128);
        // The guard turns the script into a no-op on pages where window.omidBridge is undefined.
        callBuilder.append("if(window.omidBridge!==undefined){");
        callBuilder.append("omidBridge.").append(method).append("(");
        if (args.length > 0) {

            for (Object arg : args) {

                String argStr;
                // A null argument becomes null. A String starting with "{" is inserted as is, as a
                // JSON object. Other Strings are placed between double quotes as they stand, and
                // other objects use toString. For example, setState with ("foregrounded", "s1")
                // gives
                // if(window.omidBridge!==undefined){omidBridge.setState("foregrounded","s1")}.
                if (arg == null) {
                    argStr = "null";
                    callBuilder.append(argStr);
                } else if (arg instanceof String) {
                    argStr = arg.toString();
                    if (!argStr.startsWith("{")) {
                        callBuilder.append('"').append(argStr).append('"');
                    } else {
                        callBuilder.append(argStr);
                    }
                } else {
                    callBuilder.append(arg);
                }

                callBuilder.append(",");
            }

            int builderLength = callBuilder.length();
            // Drops the trailing comma left by the loop; this only runs when at least one argument
            // was appended.
            callBuilder.setLength(builderLength - 1);
        }

        callBuilder.append(")}");
        String jsCode = callBuilder.toString();

        // Run on the WebView's thread when called from another looper
        Handler handler = adView.getHandler();
        // When the view has no handler, the script is evaluated directly on the calling thread.
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            handler.post(new ScriptEvaluationTask(this, adView, jsCode));
        } else {
            evaluateScript(adView, jsCode);
        }
    }

    public boolean evaluateScript(WebView adView, String script) {
        // A null view or a null or empty script returns false and does nothing. Otherwise the
        // method returns true once either evaluation route has been tried.
        if (adView != null && !TextUtils.isEmpty(script)) {
            try {
                adView.evaluateJavascript(script, null);
            } catch (IllegalStateException ex) {
                // evaluateJavascript may throw IllegalStateException
                adView.loadUrl("javascript: " + script);
            }
            return true;
        }
        return false;
    }
}
