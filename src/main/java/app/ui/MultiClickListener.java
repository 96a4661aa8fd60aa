/*
 * Serves as one shared click handler for many screens and dialogs, where the mode chosen at
 * construction decides both how target is cast and what the click does. Modes 0 to 5 close or hide
 * an activity, and 6 asks the bookshelf adapter's handler to show the category tab. Mode 7 handles
 * the notification-permission prompt, 8 to 11 and 13 dismiss dialogs, 12 submits a rating, 14
 * cancels an upgrade prompt and 15 opens reading history. Any other mode goes to the reading
 * guide, and a mode that does not match its target fails with a ClassCastException at click time.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.garsatra.books.activity.BookInfoActivity;
import com.garsatra.books.activity.CacheListActivity;
import com.garsatra.books.activity.ErrorActivity;
import com.garsatra.books.activity.LastPageActivity;
import com.garsatra.books.activity.PrivacyActivity;
import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.activity.ReadHistoryActivity;
import com.garsatra.books.adapter.BookselfAdapter;
import com.garsatra.books.fragment.BookselfFragment;
import com.garsatra.books.view.ReadingGuide;
import com.ddyd.nbsdbxyh.R;

import app.analytics.AnalyticsHelper;
import com.garsatra.books.dialog.BookOperateDialog;
import com.garsatra.books.dialog.CacheAuthorityDialog;
import com.garsatra.books.dialog.DeleteBookDialog;
import com.garsatra.books.dialog.GenderDialog;
import com.garsatra.books.dialog.RatingDialog;
import com.garsatra.books.dialog.RestoreDialog;
import com.garsatra.books.dialog.UninstallDialog;
import com.garsatra.books.dialog.UpgradeDialog;
import callback.BookshelfActionHandler;
import app.util.AppLinkHelper;
import app.util.PreferenceStore;
import app.util.AppUtils;

/**
 * 通用点击事件监听器
 * 根据不同的模式执行不同的点击操作
 */
public final class MultiClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; it must agree with the runtime type of target.
     */
    public final int mode;

    /**
     * Untyped so one listener class can serve every screen; it is cast per mode in onClick.
     */
    public final Object target;

    /**
     * 构造函数
     * @param param 目标对象
     * @param code 模式代码
     */
    public MultiClickListener(Object param, int code) {
        this.mode = code;
        this.target = param;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ((BookInfoActivity) target).finish();
                break;

            case 1:
                ((CacheListActivity) target).finish();
                break;

            case 2:
                ((LastPageActivity) target).finish();
                break;

            case 3:
                ((PrivacyActivity) target).finish();
                break;

            case 4:
                ((ReadActivity) target).hideMenu();
                break;

            case 5:
                ((ReadHistoryActivity) target).finish();
                break;

            case 6:
                // 书架适配器点击监听
                BookshelfActionHandler presenterSub = ((BookselfAdapter) target).itemClickListener;
                // The adapter's handler may be unset, in which case the click does nothing.
                if (presenterSub != null) {
                    presenterSub.showCategoryTab();
                }
                break;

            case 7:
                // 通知权限对话框确认按钮
                CacheAuthorityDialog dialog = (CacheAuthorityDialog) target;
                // Dialog mode 1 is reported as from "down", and any other mode as "listen".
                AnalyticsHelper.reportEventWithTwoPairs("tips_open_notbar_click", "from", dialog.mode == 1 ? "down" : "listen", "type", "open");

                ReadActivity.NotificationCallback callback = (ReadActivity.NotificationCallback) dialog.callback;
                ReadActivity readActivity = callback.outer;
                // Records the dialog mode on the activity before any permission request or
                // settings screen is started.
                readActivity.permissionFrom = dialog.mode;
                // When the system says a rationale should be shown, the runtime request is made
                // directly with request code 100. Otherwise the user is sent to system
                // notification settings, and the report gets an extra err_sets pair.
                if (ActivityCompat.shouldShowRequestPermissionRationale(readActivity, "android.permission.POST_NOTIFICATIONS")) {
                    ActivityCompat.requestPermissions(callback.outer, new String[]{"android.permission.POST_NOTIFICATIONS"}, 100);
                } else {
                    // 打开通知设置
                    String type = "err_sets";
                    AnalyticsHelper.reportEventWithThreePairs("tips_open_notbar_click", "from", dialog.mode == 1 ? "down" : "listen", "type", "open", type, type);
                    Context context = callback.outer;
                    // Settings actions may not resolve on every device, so a failure here falls
                    // back to the app details settings page for this package.
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        // Both the android.provider extra keys and the app_package and app_uid
                        // keys are set, so settings screens that read either set of keys get this
                        // app.
                        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                        intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);
                        intent.putExtra("app_package", context.getPackageName());
                        intent.putExtra("app_uid", context.getApplicationInfo().uid);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // 如果失败，打开应用详情设置
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intent);
                    }
                }
                // The prompt is dismissed in both paths of this branch, after the request or
                // settings screen has been started.
                callback.outer.helper.dismiss();
                break;

            case 8:
                // 删除书籍对话框
                ((DeleteBookDialog) target).dismiss();
                break;

            case 9:
                // 性别选择对话框
                ((GenderDialog) target).dismiss();
                break;

            case 10:
                // 恢复对话框
                ((RestoreDialog) target).dismiss();
                break;

            case 11:
                // 书籍操作对话框
                ((BookOperateDialog) target).dismiss();
                break;

            case 12:
                // 评分对话框确认按钮
                RatingDialog ratingDialog = (RatingDialog) target;
                // While enabled is false the dialog stays open and only the toast is shown.
                if (!ratingDialog.enabled) {
                    // 未选择评分，提示选择
                    AppUtils.showToastRes(R.string.choose_star_fisrt);
                } else {
                    // 标记用户已点击评分
                    PreferenceStore store = PreferenceStore.getInstance();
                    // The clicked flag is committed synchronously before the rating is read, so it
                    // is saved for every accepted rating, high or low.
                    store.editor.putBoolean("key_has_click_rating", true);
                    store.editor.commit();
                    float rating = ratingDialog.ratingBar.getRating();
                    // Only exactly 5.0 goes to the store listing; for example, a rating of 4.5
                    // opens the feedback screen with key_feedback set.
                    if (rating == 5.0f) {
                        // 5星好评，引导到应用商店
                        AnalyticsHelper.reportEventWithTwoPairs("tips_praise_click", "force", "gpinfo", "star", String.valueOf(rating));
                        AppLinkHelper.INSTANCE.openAppInStore(ratingDialog.getContext(), "com.ddyd.nbsdbxyh");
                    } else {
                        // 非5星，引导到反馈页面
                        Context context = ratingDialog.getContext();
                        Intent intent = new Intent(context, ErrorActivity.class);
                        intent.putExtra("key_feedback", true);
                        context.startActivity(intent);
                        AnalyticsHelper.reportEventWithTwoPairs("tips_praise_click", "force", "report", "star", String.valueOf(rating));
                    }
                    ratingDialog.dismiss();
                }
                break;

            case 13:
                // 卸载对话框
                ((UninstallDialog) target).dismiss();
                AnalyticsHelper.reportEventWithPair("delete_tips_click", "type", "close");
                break;

            case 14:
                // 升级对话框
                UpgradeDialog upgradeDialog = (UpgradeDialog) target;
                // A non-closable upgrade dialog ignores the click entirely: it stays up and
                // nothing is reported.
                if (upgradeDialog.closable) {
                    upgradeDialog.dismiss();
                    // Reports "open" once the update is downloaded and "down" otherwise, with the
                    // upgrade type as the force value.
                    String type = upgradeDialog.downloaded.booleanValue() ? "open" : "down";
                    AnalyticsHelper.reportEventWithThreePairs("upgrade_tips_click", "force", String.valueOf(upgradeDialog.versionInfo.up_type), "type", type, "cancel", "cancel");
                }
                break;

            case 15:
                // 历史记录按钮点击
                BookselfFragment bookselfFragment = (BookselfFragment) target;
                AnalyticsHelper.reportEventWithPair("dh_store_click_menu", "history", "history");
                // Uses the fragment's main activity as the context that starts the history screen.
                Activity requireActivity = bookselfFragment.getMainActivity();
                requireActivity.startActivity(new Intent(requireActivity, ReadHistoryActivity.class));
                break;

            default:
                // 阅读引导点击处理
                ReadingGuide.handleGuideClick((ReadingGuide) target, view);
                break;
        }
    }
}
