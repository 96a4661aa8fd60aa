/*
 * Handles clicks for several unrelated adapters and dialogs through one class, where the int kind
 * picks a branch. Each branch casts target and data to the exact types that branch expects, then
 * runs analytics, navigation, preference writes or presenter calls for that screen. The three
 * fields are fixed at construction, so one instance always runs the same branch. Several branches
 * mirror MultiClickListener, which stores the opposite choice for the gender, language and sort
 * dialogs.
 */
package listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import app.presenter.BookshelfPresenter;
import app.presenter.ReadPresenter;
import app.presenter.SearchPresenter;

import com.garsatra.books.activity.BookInfoActivity;
import com.garsatra.books.activity.CategoryItemActivity;
import com.garsatra.books.activity.ReadActivity.ReadConfirmCallback;
import com.garsatra.books.activity.SearchActivity;
import com.garsatra.books.activity.SettingActivity;
import com.garsatra.books.activity.base.BaseActivity;
import com.garsatra.books.adapter.CacheListAdapter;
import com.garsatra.books.adapter.HotAdapter;
import com.garsatra.books.adapter.SearchHistoryAdapter;
import com.garsatra.books.adapter.SearchResultAdapter;
import com.garsatra.books.adapter.TagsImgAdapter;
import com.garsatra.books.bean.CacheBean;
import com.garsatra.books.bean.CategoryBean;
import com.garsatra.books.bean.HotBookDetail;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.bean.SearchResult;
import com.garsatra.books.fragment.TagsCateFragment;
import com.garsatra.books.fragment.base.BaseFragment;
import com.garsatra.books.service.CacheService;
import com.ddyd.nbsdbxyh.R;
import com.hwangjr.rxbus.RxBus;

import app.analytics.AnalyticsHelper;
import com.garsatra.books.dialog.BaseDialog;
import com.garsatra.books.dialog.CacheAuthorityDialog;
import com.garsatra.books.dialog.CacheDialog;
import com.garsatra.books.dialog.ConfirmDialog;
import com.garsatra.books.dialog.DeleteBookDialog;
import com.garsatra.books.dialog.GenderDialog;
import com.garsatra.books.dialog.LanguageDialog;
import com.garsatra.books.dialog.SortDialog;
import app.prefs.PrefsHelper;
import app.ui.CacheChapterCallback;
import app.ui.DeferredTask;
import app.ui.SettingClickListener;
import app.ui.SettingToggleListener;
import app.util.LanguageUtils;
import app.util.PreferenceStore;
import app.util.ThreadUtil;
import app.util.KeyboardUtils;
import app.util.AppConfig;
import app.util.AppUtils;

import java.util.ArrayList;

import callback.BookshelfSortCallback;

/**
 * Callers must pair each kind with matching target and data types. A mismatch only shows up on
 * click, as a ClassCastException.
 */
public final class DialogClickListener implements View.OnClickListener {

    // The kind of dialog click listener
    public final int kind;
    // The target
    public final Object target;
    // The data
    public final Object data;

    /**
     * Nothing is checked here, so a wrong combination is accepted silently until the view is
     * clicked.
     */
    public DialogClickListener(Object target, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 9 have their own branches. Any other value, negative ones included, falls
        // through to the sort branch.
        switch (kind) {
            case 0:
                CacheListAdapter adapter = (CacheListAdapter) target;
                CacheBean bean = (CacheBean) data;
                Context context = adapter.activity;
                String urlKey = bean.getBookId();
                // A remove request goes out only when the bean has an id and the cache service is
                // running. Otherwise the click does nothing.
                if (urlKey != null) {
                    if (CacheService.isRunning) {
                        Intent intent = new Intent(context, CacheService.class);
                        intent.setAction("action.remove.download.action");
                        // The book id travels in the noteurl extra of an intent carrying the
                        // remove action string.
                        intent.putExtra("noteurl", urlKey);
                        context.startService(intent);
                    }
                }
                break;
            case 1:
                HotAdapter hotAdapter = (HotAdapter) target;
                HotBookDetail bookDetail = (HotBookDetail) data;
                // The listener is called without a null check, so this kind needs an adapter with
                // a listener attached.
                hotAdapter.listener.onBookClick(bookDetail);
                break;
            case 2:
                SearchHistoryAdapter history = (SearchHistoryAdapter) target;
                String key = (String) data;
                SearchActivity searchActivity = (SearchActivity) history.listener;
                AnalyticsHelper.reportEventWithPair("search_click", "history", key);
                // searchPending is raised before the input text changes. The cursor is then placed
                // after the last character (offset 4 for a four-letter key), and the search runs
                // at once through the presenter.
                searchActivity.searchPending = true;
                searchActivity.searchInput.setText(key);
                searchActivity.searchInput.setSelection(key.length());
                ((SearchPresenter) searchActivity.presenter).searchResult(key);
                break;
            case 3:
                SearchResultAdapter resultAdapter = (SearchResultAdapter) target;
                SearchResult result = (SearchResult) data;
                // With no listener attached, the click is ignored, including the analytics.
                if (resultAdapter.listener != null) {
                    String keyword = resultAdapter.keyword;
                    SearchActivity resultActivity = (SearchActivity) resultAdapter.listener;
                    AnalyticsHelper.reportEventWithThreePairs("search_results_click", "book_id", result._id, "book_name", result.bookName, "keyword", keyword);
                    BookInfoActivity.start(resultActivity, result._id, result.bookName);
                    // The keyboard is hidden only after the book page has been started.
                    KeyboardUtils.hideSoftInput(resultActivity.searchInput);
                }
                break;
            case 4:
                TagsImgAdapter tagsImgAdapter = (TagsImgAdapter) target;
                CategoryBean categoryBean = (CategoryBean) data;
                TagsCateFragment cateFragment = (TagsCateFragment) tagsImgAdapter.listener;
                // Same flow as MultiClickListener kind 4 (loaded is the gender flag), but this opens
                // CategoryItemActivity under key_category.
                AnalyticsHelper.reportEventWithPair(cateFragment.isMale ? "dh_sorts_male_click" : "dh_sorts_female_click", "type", cateFragment.title + "_" + categoryBean.name);
                // The category name and gender flag are read from the clicked bean and the
                // fragment at click time.
                Activity tagActivity = cateFragment.getActivity();
                String categoryName = categoryBean.name;
                boolean male = cateFragment.isMale;
                Intent categoryIntent = new Intent(tagActivity, CategoryItemActivity.class);
                categoryIntent.putExtra("key_category", categoryName);
                categoryIntent.putExtra("key_gender", male);
                tagActivity.startActivity(categoryIntent);
                break;
            case 5:
                BaseDialog cacheDialog = (CacheDialog) target;
                CacheDialog.CacheCallback cacheCallback = (CacheDialog.CacheCallback) data;
                CacheChapterCallback chapterCallback = (CacheChapterCallback) cacheCallback;
                BaseActivity readActivity = chapterCallback.activity;
                // Caching starts at the chapter currently being read and runs to the last index held by
                // the callback.
                int durChapter = ((ReadPresenter) readActivity.presenter).getBook().getDurChapter();
                AnalyticsHelper.reportEventWithPair("reader_cache_click", "type", "next_all");
                ((ReadPresenter) chapterCallback.activity.presenter).cacheChapters(durChapter, chapterCallback.lastIndex);
                // If notifications are enabled, the popup counter is reset to 0. If not, the
                // permission dialog opens in mode 1 while the stored counter is below 10: at 9 it
                // opens, at 10 it does not. This branch never raises the counter itself.
                if (NotificationManagerCompat.from(chapterCallback.activity).areNotificationsEnabled()) {
                    PrefsHelper.setCachePopupNumber(0);
                } else if (PrefsHelper.getCachePopupNumber() < 10) {
                    CacheAuthorityDialog authorityDialog = chapterCallback.activity.helper;
                    authorityDialog.setMode(1);
                    authorityDialog.show();
                }
                // The toast and the dismissal happen on every path through this branch.
                AppUtils.showToastRes(R.string.cache_start);
                cacheDialog.dismiss();
                break;
            case 6:
                BaseDialog confirmDialog = (ConfirmDialog) target;
                ConfirmDialog.ConfirmCallback callback = (ConfirmDialog.ConfirmCallback) data;
                // A null callback only dismisses the dialog.
                if (callback != null) {
                    ReadConfirmCallback readCallback = (ReadConfirmCallback) callback;
                    ArrayList<RecommendBook> list = new ArrayList<>();
                    BaseActivity hostActivity = readCallback.activity;
                    // The book being read is wrapped in a one-element list, saved locally and then
                    // uploaded with the flag false.
                    list.add(((ReadPresenter) hostActivity.presenter).getBook());
                    AppConfig.saveBooks(list);
                    ((ReadPresenter) readCallback.activity.presenter).uploadBookUpdates(list, false);
                    // The shelf count is checked after the save. At 200 or more a toast is shown
                    // instead. Below that, DeferredTask with mode 0 runs through ThreadUtil.
                    if (AppConfig.getBookshelfCount() >= 200) {
                        AppUtils.showToastRes(R.string.alomst_one_hunder);
                    } else {
                        ThreadUtil.execute(new DeferredTask(readCallback, 0));
                    }
                }
                confirmDialog.dismiss();
                break;
            case 7:
                BaseDialog deleteDialog = (DeleteBookDialog) target;
                DeleteBookDialog.DeleteBookCallback deleteBookCallback = (DeleteBookDialog.DeleteBookCallback) data;
                // The callback is invoked before dismissal and without a null check.
                deleteBookCallback.onConfirm();
                deleteDialog.dismiss();
                break;
            case 8:
                BaseDialog genderDialog = (GenderDialog) target;
                // Gender 1 is stored here, while MultiClickListener kind 6 stores 2. The settings
                // view is refreshed and the recommend refresh event is posted afterwards.
                PrefsHelper.setUserGender(1);
                SettingClickListener genderListener = (SettingClickListener) data;
                SettingActivity.refreshGenderView(genderListener.activity);
                RxBus.get().post("refresh_recommend", genderListener.activity.refreshEvent);
                genderDialog.dismiss();
                break;
            case 9:
                BaseDialog languageDialog = (LanguageDialog) target;
                LanguageDialog.LanguageCallback languageCallback = (LanguageDialog.LanguageCallback) data;
                // The language is set both in the static LanguageUtils field and in preferences.
                // The label is updated before the recreate event is posted with FALSE.
                LanguageUtils.language = "zh";
                PrefsHelper.setLanguage("zh");
                // Only the callback's activity is used, which requires the callback to be a
                // SettingToggleListener.
                SettingActivity settingActivity = ((SettingToggleListener) languageCallback).activity;
                settingActivity.updateLanguageText();
                RxBus.get().post("recreate", Boolean.FALSE);
                languageDialog.dismiss();
                break;
            default:
                BaseDialog sortDialog = (SortDialog) target;
                SortDialog.SortCallback sortCallback = (SortDialog.SortCallback) data;
                PreferenceStore store = PreferenceStore.getInstance();
                // Sort method 1 is written and committed before the shelf presenter reloads the
                // books. MultiClickListener's default branch writes 0 instead.
                store.editor.putInt("key_sort_method", 1);
                store.editor.commit();
                BaseFragment sortFragment = ((BookshelfSortCallback) sortCallback).fragment;
                ((BookshelfPresenter) sortFragment.presenter).loadBooks();
                sortDialog.dismiss();
                break;
        }
    }

}
