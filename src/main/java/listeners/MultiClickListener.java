/*
 * Dispatches clicks from bookmark, recommendation, search, tag and several dialog views through
 * one class, where kind picks the branch. Each branch casts target and data to its expected types,
 * and reports analytics, starts activities, posts RxBus events, or writes preferences and the
 * bookshelf table. The fields are fixed at construction, so each instance always takes one branch.
 * For the gender, language and sort dialogs this class stores the alternative that
 * DialogClickListener does not.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.garsatra.books.activity.BookInfoActivity;
import com.garsatra.books.activity.ReadActivity.ReadConfirmCallback;
import com.garsatra.books.activity.SearchActivity;
import com.garsatra.books.activity.SettingActivity;
import com.garsatra.books.activity.TagBooksActivity;
import com.garsatra.books.adapter.BookmarkAdapter;
import com.garsatra.books.adapter.ClassicAdapter;
import com.garsatra.books.adapter.SearchKeysAdapter;
import com.garsatra.books.adapter.SearchSuggestAdapter;
import com.garsatra.books.adapter.TagsAdapter;
import com.garsatra.books.bean.BookMark;
import com.garsatra.books.bean.CategoryBean;
import com.garsatra.books.bean.ChapterJumpBean;
import com.garsatra.books.bean.HotBookDetail;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.dao.RecommendBookDao;
import com.garsatra.books.fragment.BookmarkFragment;
import com.garsatra.books.fragment.BookselfFragment.OperateCallback;
import com.garsatra.books.fragment.GenderRecommendFragment;
import com.garsatra.books.fragment.TagsFragment;
import com.garsatra.books.fragment.base.BaseFragment;
import com.hwangjr.rxbus.RxBus;

import app.analytics.AnalyticsHelper;
import com.garsatra.books.dialog.BaseDialog;
import com.garsatra.books.dialog.BookOperateDialog;
import com.garsatra.books.dialog.ConfirmDialog;
import com.garsatra.books.dialog.GenderDialog;
import com.garsatra.books.dialog.LanguageDialog;
import com.garsatra.books.dialog.SortDialog;
import app.prefs.PrefsHelper;
import app.ui.SettingClickListener;
import app.ui.SettingToggleListener;
import app.util.LanguageUtils;
import app.util.TimeAgoFormatter;
import app.util.PreferenceStore;
import app.util.GarsaTraDatabase;
import app.util.KeyboardUtils;

import app.presenter.BookshelfPresenter;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Date;

import callback.BookshelfSortCallback;

/**
 * The kind must match the types passed as target and data. A wrong pairing fails with
 * ClassCastException only when clicked.
 */
public final class MultiClickListener implements View.OnClickListener {

    // The kind of multi-click listener
    public final int kind;
    // The target
    public final Object target;
    // The data
    public final Object data;

    /**
     * Nothing is validated on construction.
     */
    public MultiClickListener(Object target, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 8 have their own branches. Any other value runs the sort branch.
        switch (kind) {
            case 0:
                BookmarkAdapter adapter = (BookmarkAdapter) target;
                BookMark bean = (BookMark) data;
                // A bookmark adapter without a listener makes the click a no-op.
                if (adapter.listener == null) return;
                int chapterPos = bean.getChapterIndex();
                int pagePos = bean.getPageIndex();
                BookmarkFragment bookmarkFragment = (BookmarkFragment) adapter.listener;
                // A jump is posted when no book is set or the bookmark lies in a different chapter
                // from the one being read. It carries both the chapter and the page.
                if (bookmarkFragment.recommendBook == null || chapterPos != bookmarkFragment.recommendBook.getDurChapter()) {
                    RxBus.get().post("skipToChapter", new ChapterJumpBean(chapterPos, pagePos));
                }
                if (bookmarkFragment.recommendBook != null) {
                    AnalyticsHelper.reportEventWithThreePairs("reader_mark_click", "book_id", bookmarkFragment.recommendBook._id, "book_name", bookmarkFragment.recommendBook.bookName, "type", "mark");
                }
                // The host activity is finished whether or not a jump was posted.
                if (bookmarkFragment.getActivity() != null) {
                    bookmarkFragment.getActivity().finish();
                }
                break;
            case 1:
                ClassicAdapter classicAdapter = (ClassicAdapter) target;
                HotBookDetail hotBook = (HotBookDetail) data;
                GenderRecommendFragment fragment = (GenderRecommendFragment) classicAdapter.listener;
                // Gender 1 maps to male and any other value to female, giving types such as
                // male_over or female_over.
                String gender = fragment.gender == 1 ? "male" : "female";
                String type = gender + "_" + "over";
                AnalyticsHelper.reportEventWithTwoPairs("dh_find_click_book", "book_id", hotBook._id, "type", type);
                BookInfoActivity.start(fragment.getActivity(), hotBook._id, hotBook.bookName);
                break;
            case 2:
                SearchKeysAdapter keysAdapter = (SearchKeysAdapter) target;
                String key = (String) data;
                SearchActivity keysActivity = (SearchActivity) keysAdapter.listener;
                // Unlike the history click in DialogClickListener kind 2, no search runs here. The
                // key is only placed in the field, added to history and reported.
                keysActivity.searchPending = true;
                keysActivity.searchInput.setText(key);
                keysActivity.searchInput.setSelection(key.length());
                keysActivity.addSearchHistory(key);
                AnalyticsHelper.reportEventWithPair("search_query_click", "keyword", key);
                break;
            case 3:
                SearchSuggestAdapter suggestAdapter = (SearchSuggestAdapter) target;
                String hotword = (String) data;
                SearchActivity activity = (SearchActivity) suggestAdapter.listener;
                AnalyticsHelper.reportEventWithPair("search_click", "hotword", hotword);
                // The suggestion list and the keyboard are hidden before the text is filled in,
                // with the cursor moved to the end of the hotword.
                activity.suggestRecycler.setVisibility(View.GONE);
                activity.searchPending = true;
                KeyboardUtils.hideSoftInput(activity.searchInput);
                activity.searchInput.setText(hotword);
                activity.searchInput.setSelection(hotword.length());
                activity.addSearchHistory(hotword);
                break;
            case 4:
                TagsAdapter tagsAdapter = (TagsAdapter) target;
                CategoryBean category = (CategoryBean) data;
                TagsFragment tagsFragment = (TagsFragment) tagsAdapter.listener;
                // When isMale is true, the male event is picked and key_gender true is sent.
                String eventName = tagsFragment.isMale ? "dh_sorts_male_click" : "dh_sorts_female_click";
                // The reported type joins the fragment title and the tag name with an underscore.
                AnalyticsHelper.reportEventWithPair(eventName, "type", tagsFragment.title + "_" + category.name);
                Activity hostActivity = tagsFragment.getActivity();
                String tagName = category.name;
                boolean male = tagsFragment.isMale;
                Intent intent = new Intent(hostActivity, TagBooksActivity.class);
                // TagBooksActivity receives the name under key_tag, not key_category as the
                // category screen uses.
                intent.putExtra("key_tag", tagName);
                intent.putExtra("key_gender", male);
                hostActivity.startActivity(intent);
                break;
            case 5:
                BaseDialog confirmDialog = (ConfirmDialog) target;
                ConfirmDialog.ConfirmCallback confirmCallback = (ConfirmDialog.ConfirmCallback) data;
                // A null callback only dismisses the dialog. Otherwise this branch finishes the
                // callback's activity first.
                if (confirmCallback != null) {
                    ((ReadConfirmCallback) confirmCallback).activity.finish();
                }
                confirmDialog.dismiss();
                break;
            case 6:
                BaseDialog genderDialog = (GenderDialog) target;
                // Gender 2 is stored here, the counterpart of the 1 written by DialogClickListener
                // kind 8.
                PrefsHelper.setUserGender(2);
                SettingClickListener genderListener = (SettingClickListener) data;
                SettingActivity.refreshGenderView(genderListener.activity);
                RxBus.get().post("refresh_recommend", genderListener.activity.refreshEvent);
                genderDialog.dismiss();
                break;
            case 7:
                BaseDialog languageDialog = (LanguageDialog) target;
                // The static language field and the preference both take rTW before the label is
                // updated and the recreate event is posted.
                LanguageUtils.language = "rTW";
                PrefsHelper.setLanguage("rTW");
                // data is cast straight to SettingToggleListener to reach the settings activity.
                SettingActivity settingActivity = ((SettingToggleListener) data).activity;
                settingActivity.updateLanguageText();
                RxBus.get().post("recreate", Boolean.FALSE);
                languageDialog.dismiss();
                break;
            case 8:
                BaseDialog operateDialog = (BookOperateDialog) target;
                OperateCallback operateCallback = (OperateCallback) data;
                // top holds the current stuck state, so the click inverts it. When true,
                // cancel_stick is reported and topTime is cleared. When false, stick is reported
                // and the current time is stamped.
                AnalyticsHelper.reportEventWithPair("dh_store_touch_tips_click", "type", operateCallback.top ? "cancel_stick" : "stick");
                RecommendBook book = operateCallback.book;
                boolean stick = !operateCallback.top;
                // A null book or an empty id skips the database write. The shelf is still reloaded
                // and the dialog still dismissed.
                if (book != null && !TextUtils.isEmpty(book._id)) {
                    RecommendBookDao dao = GarsaTraDatabase.getInstance().recommendBookDao;
                    QueryBuilder<RecommendBook> queryBuilder = dao.queryBuilder();
                    queryBuilder.where(RecommendBookDao.Properties._id.eq(book._id));
                    // unique() returns null when no row has this id, so a book missing from the
                    // shelf table is left alone. The query expects at most one matching row.
                    RecommendBook shelfBook = queryBuilder.build().unique();
                    if (shelfBook != null) {
                        if (stick) {
                            // The pattern is set on the shared formatter before formatting, so the
                            // stamp is always in yyyy-MM-dd HH:mm:ss form whatever pattern was set
                            // there before.
                            TimeAgoFormatter.dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
                            shelfBook.topTime = TimeAgoFormatter.dateFormat.format(new Date());
                        } else {
                            // An empty topTime marks the book as no longer stuck.
                            shelfBook.topTime = "";
                        }
                        // Only the row fetched from the table is written back, not the callback's
                        // own book object.
                        dao.update(shelfBook);
                    }
                }
                BaseFragment shelfFragment = operateCallback.fragment;
                ((BookshelfPresenter) shelfFragment.presenter).loadBooks();
                operateDialog.dismiss();
                break;
            default:
                BaseDialog dialog = (SortDialog) target;
                SortDialog.SortCallback callback = (SortDialog.SortCallback) data;
                PreferenceStore store = PreferenceStore.getInstance();
                // Sort method 0 is committed before the reload, the counterpart of the 1 written
                // in DialogClickListener.
                store.editor.putInt("key_sort_method", 0);
                store.editor.commit();
                BaseFragment sortFragment = ((BookshelfSortCallback) callback).fragment;
                ((BookshelfPresenter) sortFragment.presenter).loadBooks();
                dialog.dismiss();
                break;
        }
    }
}
