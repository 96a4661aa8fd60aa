/*
 * Carries a bridge, a view and a script, so that OmidBridge can hand evaluation to a WebView's
 * handler thread. run only delegates to evaluateScript, which checks the view and script itself.
 */
package app.foreground;

import android.webkit.WebView;

/**
 * Evaluates a script in a WebView.
 */
public class ScriptEvaluationTask implements Runnable {

    public final OmidBridge bridge;
    public final WebView view;
    public final String script;

    public ScriptEvaluationTask(OmidBridge bridge, WebView view, String script) {
        this.bridge = bridge;
        this.view = view;
        this.script = script;
    }

    @Override
    public void run() {
        bridge.evaluateScript(view, script);
    }
}
