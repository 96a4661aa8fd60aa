/*
 * Shows a dialog built from the JSON saved under APP_SYNC, parsed with Gson, but only when that
 * record names a higher version code or a different package. bindViews wires the views. show then
 * decides whether the update is forced, hides the close button when it is, and fills in the
 * description.
 */
package com.garsatra.books.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.MultiClickListener;
import app.ui.SharedClickListener;
import app.util.AppLinkHelper;
import app.util.PreferenceStore;

import com.ddyd.nbsdbxyh.R;
import com.garsatra.books.bean.GlobalUpdateBean;

/**
 * Upgrade / move-to-new-app prompt built from the server's app_info (APP_SYNC). Odd up_type values
 * force the update, and a forced dialog cannot be closed.
 */
public class UpgradeDialog extends BaseDialog {

    public ImageView closeButton;
    public TextView titleText;
    public TextView descText;
    public TextView downloadText;

    public boolean closable;
    public boolean forceUpdate;
    public Boolean downloaded;
    public GlobalUpdateBean upgradeInfo;
    public GlobalUpdateBean versionInfo;

    public UpgradeDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_up_self;
    }

    @Override
    public void bindViews(View view) {
        // With both cancel paths turned off, back presses and taps outside do not dismiss the
        // dialog. When the close button is also hidden, a forced update stays on screen.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        closeButton = (ImageView) view.findViewById(R.id.iv_close);
        titleText = (TextView) view.findViewById(R.id.title);
        descText = (TextView) view.findViewById(R.id.desc);
        downloadText = (TextView) view.findViewById(R.id.tv_download);
        titleText.setText(getContext().getString(R.string.upgrade_title));
        closeButton.setOnClickListener(new MultiClickListener(this, 14));
        downloadText.setOnClickListener(new SharedClickListener(this, 14));
    }

    @Override
    public void show() {
        // Shows only when the server names a newer version or another package to move to.
        String json = PreferenceStore.getInstance().prefs.getString("APP_SYNC", "");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // A malformed string makes fromJson throw, so a bad saved value surfaces as an exception
        // from show.
        GlobalUpdateBean info = new com.google.gson.Gson().fromJson(json, GlobalUpdateBean.class);
        boolean otherApp = info.up_appname != null && !info.up_appname.equals("com.ddyd.nbsdbxyh");
        // Example: up_vc 1211 passes for the same package, while up_vc 1210 or lower returns early
        // unless up_appname names a different package.
        if (info.up_vc <= 1210 && !otherApp) {
            return;
        }
        upgradeInfo = info;
        versionInfo = info;
        forceUpdate = info.up_type % 2 == 1;
        closable = !forceUpdate;
        // This is true only when moving to another package that AppLinkHelper reports as
        // installed; for a plain newer version it stays false.
        downloaded = otherApp && AppLinkHelper.INSTANCE.isPackageInstalled(getContext(), info.up_appname);
        // closeButton and descText are set in bindViews, which must have run before show or these
        // calls fail on null.
        closeButton.setVisibility(closable ? View.VISIBLE : View.GONE);
        descText.setText(info.up_info);
        super.show();
    }
}
