/*
 * One click listener shared by many screens, dialogs and fragments. type picks the branch, and
 * target is cast to the class that branch expects. The branches close activities or dismiss
 * dialogs, return to the main screen, toggle night theme, start the history-delete, restore,
 * uninstall and upgrade flows, clear a book's bookmarks, and open the bookshelf menu popup. Every
 * type outside 0–16 treats target as a BottomChapterSetting and forwards the clicked view to
 * nextChapterClick. A target of the wrong class throws ClassCastException on click.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.analytics.AnalyticsHelper;
import app.api.BookApi;
import com.garsatra.books.dialog.BookmarkDialog;
import com.garsatra.books.dialog.CacheAuthorityDialog;
import com.garsatra.books.dialog.CacheDialog;
import com.garsatra.books.dialog.DeleteBookDialog;
import com.garsatra.books.dialog.LanguageDialog;
import com.garsatra.books.dialog.RatingDialog;
import com.garsatra.books.dialog.RestoreDialog;
import com.garsatra.books.dialog.RestoreSubscriber;
import com.garsatra.books.dialog.SortDialog;
import com.garsatra.books.dialog.UninstallDialog;
import com.garsatra.books.dialog.UpgradeDialog;
import event.ThemeChangeEvent;
import app.prefs.PrefsHelper;
import app.shelf.PopupTouchInterceptor;
import app.shelf.ShelfMenuActionListener;
import app.shelf.ShelfMenuClickListener;
import app.shelf.WindowDismissListener;
import app.util.AppLinkHelper;
import app.util.ScreenBrightnessKt;
import app.util.PreferenceStore;
import app.util.AppUtils;
import app.util.GarsaTraDatabase;
import com.garsatra.books.DDApplication;
import com.garsatra.books.activity.CatlogActivity;
import com.garsatra.books.activity.LastPageActivity;
import com.garsatra.books.activity.MainActivity;
import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.activity.ReadHistoryActivity;
import com.garsatra.books.activity.SettingActivity;
import com.garsatra.books.adapter.BookmarkAdapter;
import com.garsatra.books.bean.BookMark;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.dao.BookMarkDao;
import com.garsatra.books.fragment.BookmarkFragment;
import com.garsatra.books.fragment.BookselfFragment;
import com.garsatra.books.view.BottomChapterSetting;
import com.garsatra.books.view.page.ReadPageConfig;
import com.ddyd.nbsdbxyh.R;
import com.hwangjr.rxbus.RxBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class SharedClickListener implements View.OnClickListener {
    /**
     * Both fields are final, so one instance always runs the same branch on the same target.
     */
    public final int type;
    public final Object target;

    public SharedClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Cases 0 and 5 only finish their activity. Cases 6, 7, 9, 11 and 12 only dismiss
                // their dialog. None of these branches reports analytics.
                CatlogActivity activity = (CatlogActivity) this.target;
                activity.finish();
                return;
            }
            case 1:
                LastPageActivity lastPageActivity = (LastPageActivity) this.target;
                Objects.requireNonNull(lastPageActivity);
                Intent intent = new Intent(lastPageActivity, MainActivity.class);
                // Reuses a MainActivity already in the task and closes the activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // MainActivity receives SELFPOS set to 0 in its extras.
                intent.putExtra("SELFPOS", 0);
                lastPageActivity.startActivity(intent);
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                Objects.requireNonNull(mainActivity);
                // toNight is true when switching into night theme. Entering night saves the
                // current day text-drawable index and switches to index 5.
                boolean toNight = !PrefsHelper.isNightTheme();
                AnalyticsHelper.reportEventWithPair("dh_my_click", "type", toNight ? "day_night" : "night_day");
                // The new flag is stored before adjustBrightness, the drawable-index changes and
                // the ThemeChangeEvent post, so all of them run with the flag already updated.
                PrefsHelper.setNightTheme(toNight);
                ScreenBrightnessKt.adjustBrightness(mainActivity);
                if (toNight) {
                    PrefsHelper.setDayColor(ReadPageConfig.getInstance().getTextDrawableIndex());
                    ReadPageConfig.getInstance().setTextDrawableIndex(5);
                } else {
                    // On leaving night, any index other than 5 is saved as the day color and then
                    // restored from it, so it stays as is. Only index 5 falls back to the day
                    // color saved when night began. For example, night saved 2 and set 5, so
                    // leaving with 5 restores 2, while leaving with 3 saves and restores 3.
                    if (ReadPageConfig.getInstance().getTextDrawableIndex() != 5) {
                        PrefsHelper.setDayColor(ReadPageConfig.getInstance().getTextDrawableIndex());
                    }
                    ReadPageConfig.getInstance().setTextDrawableIndex(PrefsHelper.getDayColor());
                    // Only the switch back to day hides nightOverlay and shows the exit toast. The
                    // theme event below is posted in both directions.
                    mainActivity.binding.nightOverlay.setVisibility(View.GONE);
                    AppUtils.showToastRes(R.string.exit_night_mode);
                }
                RxBus.get().post("change_theme", new ThemeChangeEvent());
                return;
            case 3: {
                // The target is the ReadActivity whose menu is hidden.
                ReadActivity readActivity = (ReadActivity) this.target;
                readActivity.hideMenu();
                return;
            }
            case 4:
                ReadHistoryActivity readHistoryActivity = (ReadHistoryActivity) this.target;
                Objects.requireNonNull(readHistoryActivity);
                AnalyticsHelper.reportEventWithPair("dh_store_history_click", "delete", "delete");

                // The dialog texts and the ReadHistoryCallback are set before show. The history is
                // cleared only if the user confirms in the dialog, through that callback's
                // onConfirm.
                DeleteBookDialog deleteBookDialog = new DeleteBookDialog(readHistoryActivity);
                deleteBookDialog.descText.setText(R.string.delete_dialog_desc);
                deleteBookDialog.titleText.setText(R.string.delete_dialog_title);
                deleteBookDialog.setCallback(new ReadHistoryCallback(readHistoryActivity));
                deleteBookDialog.show();
                return;
            case 5:
                SettingActivity settingActivity = (SettingActivity) this.target;
                settingActivity.finish();
                return;
            case 6:
                BookmarkDialog bookmarkDialog = (BookmarkDialog) this.target;
                bookmarkDialog.dismiss();
                return;
            case 7:
                CacheDialog cacheDialog = (CacheDialog) this.target;
                cacheDialog.dismiss();
                return;
            case 8:
                CacheAuthorityDialog cacheAuthorityDialog = (CacheAuthorityDialog) this.target;
                int count;
                // Mode 1 raises the cache popup counter through PrefsHelper. Every other mode
                // raises the read-aloud counter that ReaderChapterCallback compares with 10. For
                // example, a stored 9 becomes 10, and the read-aloud prompt stops appearing there.
                if (cacheAuthorityDialog.mode == 1) {
                    count = PrefsHelper.getCachePopupNumber();
                    PrefsHelper.setCachePopupNumber(count + 1);
                } else {
                    count = PreferenceStore.getInstance().prefs.getInt("key_reading_aloud_popup_number", 0);
                    count++;
                    PreferenceStore popupStore = PreferenceStore.getInstance();
                    popupStore.editor.putInt("key_reading_aloud_popup_number", count);
                    popupStore.editor.commit();
                }
                AnalyticsHelper.reportEventWithTwoPairs("tips_open_notbar_click", "from", cacheAuthorityDialog.mode == 1 ? "down" : "listen", "type", "close");
                ((ReadActivity.NotificationCallback) cacheAuthorityDialog.callback).outer.helper.dismiss();
                return;
            case 9:
                LanguageDialog languageDialog = (LanguageDialog) this.target;
                languageDialog.dismiss();
                return;
            case 10:
                RestoreDialog restoreDialog = (RestoreDialog) this.target;
                String content = restoreDialog.content;
                BookApi bookApi = new BookApi();
                // The shelf for the dialog's content is requested on the IO scheduler with a 180
                // second limit, and results arrive on the main thread. If no response comes within
                // 180 seconds, RxJava's timeout passes a TimeoutException to the
                // RestoreSubscriber.
                bookApi.getBookshelf(content).timeout(180L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RestoreSubscriber(restoreDialog, content));
                return;
            case 11:
                RatingDialog ratingDialog = (RatingDialog) this.target;
                ratingDialog.dismiss();
                return;
            case 12:
                SortDialog sortDialog = (SortDialog) this.target;
                sortDialog.dismiss();
                return;
            case 13:
                UninstallDialog uninstallDialog = (UninstallDialog) this.target;
                Objects.requireNonNull(uninstallDialog);
                HashMap<String, Integer> map = PrefsHelper.getDelAppCheckMap();
                Context context = uninstallDialog.getContext();
                String pkg = uninstallDialog.uninstallPackage;
                // An empty package skips the uninstall request. Any exception while starting it is
                // swallowed, so the bookkeeping below still runs. FLAG_ACTIVITY_NEW_TASK lets
                // startActivity launch from a context that is not an activity.
                if (!TextUtils.isEmpty(pkg)) {
                    try {
                        Uri uri = Uri.parse("package:" + pkg);
                        Intent it = new Intent(Intent.ACTION_DELETE, uri);
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(it);
                    } catch (Exception ignored) {
                    }
                }
                // The package is marked with 1 and the whole map is saved as JSON under
                // DEL_APP_CHECK. This happens whether or not the uninstall screen opened, and
                // before the dialog is dismissed and the click reported.
                map.put(uninstallDialog.uninstallPackage, 1);
                PreferenceStore store = PreferenceStore.getInstance();
                String json = new com.google.gson.Gson().toJson(map);
                store.editor.putString("DEL_APP_CHECK", json);
                store.editor.commit();
                uninstallDialog.dismiss();
                AnalyticsHelper.reportEventWithPair("delete_tips_click", "type", "uninstall");
                return;
            case 14:
                UpgradeDialog upgradeDialog = (UpgradeDialog) this.target;
                // A link is opened when up_appname differs from this app's package or the update
                // is forced. First a generated code is copied to the clipboard under the label
                // devid, and the link gets the same code as its last path segment.
                if (!upgradeDialog.upgradeInfo.up_appname.equals("com.ddyd.nbsdbxyh") || upgradeDialog.forceUpdate) {
                    AppLinkHelper appLinkHelper = AppLinkHelper.INSTANCE;
                    String devId = appLinkHelper.generateRandomCode();
                    ClipboardManager clipboard = (ClipboardManager) DDApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (!TextUtils.isEmpty(devId)) {
                        ClipData clipData = ClipData.newPlainText("devid", devId);
                        clipboard.setPrimaryClip(clipData);
                    }
                    appLinkHelper.openLink(upgradeDialog.getContext(), upgradeDialog.upgradeInfo.up_applink + "/" + devId);
                }
                // When the update is not forced, up_type picks a second target. Types 2 and 3 open
                // up_appname in the store. Types 0 and 1 open the store's web details page for
                // up_appname in a browser. Types 4 and 5 open up_url. Other values open nothing.
                // For example, with up_type 4, no force and up_appname equal to this app's
                // package, only up_url opens.
                if (!upgradeDialog.forceUpdate) {
                    switch (upgradeDialog.upgradeInfo.up_type) {
                        case 2:
                        case 3:
                            AppLinkHelper.INSTANCE.openAppInStore(upgradeDialog.getContext(), upgradeDialog.upgradeInfo.up_appname);
                            break;
                        case 0:
                        case 1:
                            AppLinkHelper.INSTANCE.openInThirdPartyBrowser(upgradeDialog.getContext(), "https://play.google.com/store/apps/details?id=" + upgradeDialog.upgradeInfo.up_appname);
                            break;
                        case 4:
                        case 5:
                            AppLinkHelper.INSTANCE.openInThirdPartyBrowser(upgradeDialog.getContext(), upgradeDialog.upgradeInfo.up_url);
                            break;
                    }
                }
                String code = upgradeDialog.forceUpdate ? "open" : "down";
                // The "force" pair carries up_type, not the force flag. The "type" pair is "open"
                // for a forced update and "down" otherwise.
                AnalyticsHelper.reportEventWithTwoPairs("upgrade_tips_click", "force", String.valueOf(upgradeDialog.upgradeInfo.up_type), "type", code);
                return;
            case 15:
                BookmarkFragment bookmarkFragment = (BookmarkFragment) this.target;
                RecommendBook recommendBook = bookmarkFragment.recommendBook;
                // The report and the delete need the book. The lists are cleared without it.
                if (recommendBook != null) {
                    AnalyticsHelper.reportEventWithThreePairs("reader_mark_click", "book_id", recommendBook._id, "book_name", recommendBook.bookName, "type", "clean");
                }
                // Only this book's bookmarks are deleted (NOTE_URL holds the book id). The
                // in-memory lists are emptied afterwards to match.
                if (recommendBook != null) {
                    GarsaTraDatabase.getInstance().bookMarkDao.queryBuilder().where(BookMarkDao.Properties.NoteUrl.eq(recommendBook._id)).buildDelete().executeDeleteWithoutDetachingEntities();
                }
                List<BookMark> bookmarks = bookmarkFragment.bookMarks;
                if (bookmarks != null) {
                    bookmarks.clear();
                }
                // The adapter keeps its own list, which is cleared separately from the fragment's
                // bookMarks. The empty state is shown only when an adapter exists.
                BookmarkAdapter adapter = bookmarkFragment.adapter;
                if (adapter != null) {
                    adapter.bookmarks.clear();
                    adapter.notifyDataSetChanged();
                    bookmarkFragment.setEmptyState(true);
                }
                return;
            case 16:
                BookselfFragment bookselfFragment = (BookselfFragment) this.target;
                // The popup is built only while the fragment is attached to an activity that has a
                // window. Otherwise the click does nothing.
                if (bookselfFragment.getActivity() != null && bookselfFragment.getActivity().getWindow() != null) {
                    Window window = bookselfFragment.getActivity().getWindow();
                    View contentView = LayoutInflater.from(bookselfFragment.getContext()).inflate(R.layout.layout_bookmark_menu, null);
                    // The popup is created focusable, because the fourth constructor argument is
                    // true, and it wraps its content in both directions.
                    PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setTouchable(true);
                    popupWindow.setTouchInterceptor(PopupTouchInterceptor.INSTANCE);
                    popupWindow.showAsDropDown(bookselfFragment.binding.moreAnchor);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // The window alpha is set to 1, fully opaque, while the popup is shown.
                    // WindowDismissListener receives the same window when the popup closes.
                    lp.alpha = 1f;
                    bookselfFragment.getActivity().getWindow().setAttributes(lp);
                    popupWindow.setOnDismissListener(new WindowDismissListener(window));
                    // Each of the four menu items gets the fragment and the popup. manageBookmark
                    // and download use ShelfMenuClickListener with 0 and 1, while sortMethod and
                    // refresh use ShelfMenuActionListener with 0 and 1.
                    contentView.findViewById(R.id.manageBookmark).setOnClickListener(new ShelfMenuClickListener(bookselfFragment, popupWindow, 0));
                    contentView.findViewById(R.id.sortMethod).setOnClickListener(new ShelfMenuActionListener(bookselfFragment, popupWindow, 0));
                    contentView.findViewById(R.id.download).setOnClickListener(new ShelfMenuClickListener(bookselfFragment, popupWindow, 1));
                    contentView.findViewById(R.id.refresh).setOnClickListener(new ShelfMenuActionListener(bookselfFragment, popupWindow, 1));
                }
                return;
            default:
                // Reached for every type outside 0–16. The clicked view is passed through to
                // nextChapterClick.
                BottomChapterSetting.nextChapterClick((BottomChapterSetting) this.target, view);
                return;
        }
    }
}
