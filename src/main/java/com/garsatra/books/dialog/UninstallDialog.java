/*
 * Prompt about removing an app named in cached data. bindViews makes the dialog non-cancelable and
 * sets fixed texts; both buttons use action 13, through MultiClickListener and
 * SharedClickListener. show displays the dialog only after choosing a package name from the cached
 * "uninstall_app_list" entry and storing it in the public uninstallPackage field.
 */
package com.garsatra.books.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.prefs.PrefsHelper;
import app.ui.MultiClickListener;
import app.ui.SharedClickListener;
import app.util.AppLinkHelper;
import app.util.CacheManager;

import com.garsatra.books.DDApplication;
import com.garsatra.books.bean.RemoveAppData;
import com.ddyd.nbsdbxyh.R;

import java.util.HashMap;

public class UninstallDialog extends BaseDialog {

    public ImageView closeButton;
    public TextView titleText;
    public TextView descText;
    public TextView downloadText;

    /**
     * Empty until show finds a candidate; show does not display the dialog while this stays empty.
     */
    public String uninstallPackage;

    public UninstallDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme,true);
        uninstallPackage = "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_up_self;
    }

    @Override
    public void bindViews(View view) {
        // Back presses and outside touches do not dismiss the dialog, so closing depends on the
        // button listeners.
        setCancelable(false); // 在back触发之时 无响应
        setCanceledOnTouchOutside(false); // 点击外部不取消

        closeButton = (ImageView) view.findViewById(R.id.iv_close);
        titleText = (TextView) view.findViewById(R.id.title);
        descText = (TextView) view.findViewById(R.id.desc);
        downloadText = (TextView) view.findViewById(R.id.tv_download);
        titleText.setText(getContext().getString(R.string.upgrade_title));
        descText.setText(getContext().getString(R.string.uninstall_desc));
        downloadText.setText(getContext().getString(R.string.now_uninstall));
        closeButton.setOnClickListener(new MultiClickListener(this, 13));
        downloadText.setOnClickListener(new SharedClickListener(this, 13));

    }

    @Override
    public void show() {
        RemoveAppData removeAppData = (RemoveAppData) CacheManager.getInstance(DDApplication.instance).get("uninstall_app_list");
        // A missing cache entry or any null link in data.list makes show return without displaying
        // anything.
        if (removeAppData == null || removeAppData.data == null || removeAppData.data.list == null) {
            return;
        }
        HashMap<String, Integer> delAppCheckMap = PrefsHelper.getDelAppCheckMap();
        new com.google.gson.Gson().toJson(removeAppData.data);
        new com.google.gson.Gson().toJson(delAppCheckMap);
        // Picks the first listed package that is installed or, once the sync status is "-1", has
        // no positive count in the stored check map. Example: list [a, b] with a not installed,
        // status "-1" and map {a:0} picks a; with map {a:2}, a is skipped and b is considered
        // next.
        for (String pkgName : removeAppData.data.list) {
            if (AppLinkHelper.INSTANCE.isPackageInstalled(getContext(), pkgName)) {
                uninstallPackage = pkgName;
                break;
            } else if (PrefsHelper.getSyncStatus().equals("-1") && (!delAppCheckMap.containsKey(pkgName) || delAppCheckMap.get(pkgName).intValue() <= 0)) {
                uninstallPackage = pkgName;
                break;
            }

        }
        // A chosen name equal to the package of the imported R class is never shown.
        if (uninstallPackage.equals("com.ddyd.nbsdbxyh")) {
            return;
        }
        // Only a non-empty choice reaches super.show.
        if (!uninstallPackage.isEmpty())
            super.show();
    }

    public static interface UninstallCallback {

    }
}
