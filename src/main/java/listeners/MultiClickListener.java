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
import app.dialog2.BaseDialog;
import app.dialog2.BookOperateDialog;
import app.dialog2.ConfirmDialog;
import app.dialog2.GenderDialog;
import app.dialog2.LanguageDialog;
import app.dialog2.SortDialog;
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
 * One click listener shared by several screens. kind picks the branch, and target and data must be
 * exactly the types that branch casts them to, or onClick throws ClassCastException. Any kind
 * above 8 falls to the sort dialog branch.
 */
public final class MultiClickListener implements View.OnClickListener {

    // The kind of multi-click listener
    public final int kind;
    // The target
    public final Object target;
    // The data
    public final Object data;

    public MultiClickListener(Object target, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BookmarkAdapter adapter = (BookmarkAdapter) target;
                BookMark bean = (BookMark) data;
                // With no listener attached, the click does nothing at all, so there is no jump,
                // no report and no finish.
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
                // Closes the host after the jump is posted. This is skipped when the fragment is
                // detached and getActivity returns null.
                if (bookmarkFragment.getActivity() != null) {
                    bookmarkFragment.getActivity().finish();
                }
                break;
            case 1:
                ClassicAdapter classicAdapter = (ClassicAdapter) target;
                HotBookDetail bean1 = (HotBookDetail) data;
                GenderRecommendFragment fragment = (GenderRecommendFragment) classicAdapter.listener;
                // Any gender other than 1 counts as female. For example, gender 1 reports
                // male_over and gender 2 reports female_over.
                String gender = fragment.gender == 1 ? "male" : "female";
                String type = gender + "_" + "over";
                AnalyticsHelper.reportEventWithTwoPairs("dh_find_click_book", "book_id", bean1._id, "type", type);
                BookInfoActivity.start(fragment.getActivity(), bean1._id, bean1.bookName);
                break;
            case 2:
                SearchKeysAdapter ts = (SearchKeysAdapter) target;
                String key = (String) data;
                SearchActivity act1 = (SearchActivity) ts.listener;
                // The flag is raised before setText, so anything reacting to the text change
                // already sees it set.
                act1.searchPending = true;
                act1.searchInput.setText(key);
                // Moves the cursor to the end of the inserted key.
                act1.searchInput.setSelection(key.length());
                act1.addSearchHistory(key);
                AnalyticsHelper.reportEventWithPair("search_query_click", "keyword", key);
                break;
            case 3:
                SearchSuggestAdapter search1 = (SearchSuggestAdapter) target;
                String s = (String) data;
                SearchActivity activity = (SearchActivity) search1.listener;
                AnalyticsHelper.reportEventWithPair("search_click", "hotword", s);
                // Like kind 2, but this branch also hides the suggestion list and the keyboard
                // before filling in the text.
                activity.suggestRecycler.setVisibility(View.GONE);
                activity.searchPending = true;
                KeyboardUtils.hideSoftInput(activity.searchInput);
                activity.searchInput.setText(s);
                activity.searchInput.setSelection(s.length());
                activity.addSearchHistory(s);
                break;
            case 4:
                TagsAdapter adapter4 = (TagsAdapter) target;
                CategoryBean bean4 = (CategoryBean) data;
                TagsFragment fragment4 = (TagsFragment) adapter4.listener;
                // loaded serves as the gender flag here. When it is true, the male event is picked
                // and key_gender true is sent.
                String typex = fragment4.loaded ? "dh_sorts_male_click" : "dh_sorts_female_click";
                AnalyticsHelper.reportEventWithPair(typex, "type", fragment4.title + "_" + bean4.name);
                Activity hostActivity = fragment4.getActivity();
                String tagName = bean4.name;
                boolean male = fragment4.loaded;
                Intent intent = new Intent(hostActivity, TagBooksActivity.class);
                intent.putExtra("key_tag", tagName);
                intent.putExtra("key_gender", male);
                hostActivity.startActivity(intent);
                break;
            case 5:
                BaseDialog dialog5 = (ConfirmDialog) target;
                ConfirmDialog.ConfirmCallback callback5 = (ConfirmDialog.ConfirmCallback) data;
                // A null callback only dismisses the dialog. Otherwise this branch finishes the
                // activity this$0 first.
                if (callback5 != null) {
                    ((ReadConfirmCallback) callback5).this$0.finish();
                }
                dialog5.dismiss();
                break;
            case 6:
                BaseDialog dialog6 = (GenderDialog) target;
                GenderDialog.GenderCallback callback6 = (GenderDialog.GenderCallback) data;
                // This button always stores gender 2. DialogClickListener kind 8 stores 1.
                PrefsHelper.setUserGender(2);
                SettingClickListener genderListener = (SettingClickListener) callback6;
                SettingActivity.refreshGenderView(genderListener.activity);
                RxBus.get().post("refresh_recommend", genderListener.activity.refreshEvent);
                dialog6.dismiss();
                break;
            case 7:
                BaseDialog dialog7 = (LanguageDialog) target;
                LanguageDialog.LanguageCallback callback7 = (LanguageDialog.LanguageCallback) data;
                // The in-memory language and the stored one are set to the same value. Then
                // recreate is posted so screens rebuild.
                LanguageUtils.language = "rTW";
                PrefsHelper.setLanguage("rTW");
                SettingActivity settingActivity = ((SettingToggleListener) callback7).activity;
                settingActivity.updateLanguageText();
                RxBus.get().post("recreate", Boolean.FALSE);
                dialog7.dismiss();
                break;
            case 8:
                BaseDialog dialog8 = (BookOperateDialog) target;
                BookOperateDialog.BookOperateCallback callback8 = (BookOperateDialog.BookOperateCallback) data;
                OperateCallback operateCallback = (OperateCallback) callback8;
                // top holds the current stuck state, so the click inverts it. When true,
                // cancel_stick is reported and topTime is cleared. When false, stick is reported
                // and the current time is stamped.
                AnalyticsHelper.reportEventWithPair("dh_store_touch_tips_click", "type", operateCallback.top ? "cancel_stick" : "stick");
                RecommendBook book = operateCallback.book;
                boolean stick = !operateCallback.top;
                // Books without an id skip the update, but the shelf is still reloaded below.
                if (book != null && !TextUtils.isEmpty(book._id)) {
                    RecommendBookDao dao = GarsaTraDatabase.getInstance().recommendBookDao;
                    QueryBuilder<RecommendBook> queryBuilder = dao.queryBuilder();
                    queryBuilder.where(RecommendBookDao.Properties._id.eq(book._id));
                    RecommendBook shelfBook = queryBuilder.build().unique();
                    // Only a matching shelf row is changed. A null result leaves nothing to
                    // update.
                    if (shelfBook != null) {
                        if (stick) {
                            // applyPattern changes the shared static formatter for every other
                            // caller too. It yields text like yyyy-MM-dd HH:mm:ss filled with the
                            // current time.
                            TimeAgoFormatter.dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
                            shelfBook.topTime = TimeAgoFormatter.dateFormat.format(new Date());
                        } else {
                            // Unsticking stores an empty string, not null.
                            shelfBook.topTime = "";
                        }
                        dao.update(shelfBook);
                    }
                }
                BaseFragment shelfFragment = operateCallback.fragment;
                ((BookshelfPresenter) shelfFragment.presenter).loadBooks();
                dialog8.dismiss();
                break;
            default:
                BaseDialog dialog = (SortDialog) target;
                SortDialog.SortCallback callback = (SortDialog.SortCallback) data;
                PreferenceStore store = PreferenceStore.getInstance();
                // Sort method 0 is stored and committed before loadBooks, so the reload sees it.
                // DialogClickListener's default branch stores 1.
                store.editor.putInt("key_sort_method", 0);
                store.editor.commit();
                BaseFragment sortFragment = ((BookshelfSortCallback) callback).fragment;
                ((BookshelfPresenter) sortFragment.presenter).loadBooks();
                dialog.dismiss();
                break;
        }
    }
}
