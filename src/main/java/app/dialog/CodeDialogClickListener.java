package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import YMX.MAX;

class CodeDialogClickListener implements View.OnClickListener {
	final String code;
	final Activity activity;
	final AlertDialog alertDialog;

	CodeDialogClickListener(String code, AlertDialog alertDialog, Activity activity) {
		this.code = code;
		this.alertDialog = alertDialog;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The entered code matches while the session is still active.
		if (sameText(code, AndroidHelpers.expectedCode()) && isRunning()) {
			checkDialog(alertDialog);
			openCode(activity, code);
			// Clearing the flag makes both checks fail, so later clicks do nothing until it is set
			// again.
			MAX.k = false;
			return;
		}
		// Otherwise continue only once the remaining time has run out.
		if (remainingSeconds() <= 0 && isRunning()) {
			checkDialog(alertDialog);
			openCode(activity, code);
			MAX.k = false;
		}
	}

	private static boolean sameText(String arg1, String arg2) {
		return DialogUtils.compareText(arg1, arg2);
	}

	private static boolean isRunning() {
		return MAX.k;
	}

	private static int remainingSeconds() {
		return MAX.remainingTime;
	}

	private static void checkDialog(AlertDialog alertDialog) {
		UiHelper.dismissDialog(alertDialog);
	}

	private static void openCode(Activity activity, String code) {
		DialogUtils.startCode(activity, code);
	}
}
