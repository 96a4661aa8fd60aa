/*
 * Shows the details of one book and lets the user add it to or remove it from the bookshelf, or
 * start reading it. start() passes the book id and name as extras. initData builds the view
 * binding by hand, and initViews reads the extras and asks BookInfoPresenter to load the book. The
 * presenter answers through showBookInfo, which builds recommendBook, merges it with any stored
 * record in the database and fills the views. showBookInfo writes into binding, noTagsView and
 * tagLayout, so initData must have run first. recommendBook stays null until a successful load,
 * and both click paths check it before acting.
 */
package com.garsatra.books.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.garsatra.books.DDApplication;
import com.garsatra.books.activity.base.BaseThemeActivity;
import com.garsatra.books.bean.BookInfo;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.dao.RecommendBookDao;
import com.garsatra.books.databinding.ActivityBookInfoBinding;
import com.garsatra.books.view.androidtagview.TagContainerLayout;
import com.garsatra.books.view.shadow.ShadowLayout;
import com.ddyd.nbsdbxyh.R;

import org.greenrobot.greendao.Property;

import app.analytics.AnalyticsHelper;
import mvp.BasePresenter;
import app.presenter.BookInfoPresenter;
import contract.BookInfoView;
import app.ui.BookInfoClickListener;
import app.ui.BookInfoTask;
import app.ui.BookTagClickListener;
import app.ui.CoverImageTarget;
import app.ui.MultiClickListener;
import app.ui.BookUpdateTask;
import app.ui.ValueHolder;

import org.greenrobot.greendao.query.QueryBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.util.BookFormatter;
import app.util.ImageLoader;
import app.util.ThreadUtil;
import app.util.TimeAgoFormatter;

import app.util.AppConfig;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.GarsaTraDatabase;

import cache.IntentDataHolder;

import theme.ThemeUtils;

import theme.ThemeDelegate;
import theme.ThemeStyle;

public class BookInfoActivity extends BaseThemeActivity implements BookInfoView, View.OnClickListener {
    /**
     * Set to 0 in the static block; the tag loop starts here and the ten-tag cut begins here.
     */
    public static final int initialTagIndex;
    public String bookId;
    public String bookName;
    /**
     * Built only when a load succeeds; both the bookshelf click and the read click show
     * load_failed while it is null.
     */
    public RecommendBook recommendBook;
    /**
     * Read from AppConfig in initViews and onResume, flipped by the bookshelf click, and it
     * decides both the button label and whether a tap adds or removes the book.
     */
    public boolean inBookshelf = false;
    /**
     * Raw tags from the latest response, cleared on every showBookInfo call.
     */
    public List<String> tags = new ArrayList<>();
    public ActivityBookInfoBinding binding;

    public TextView noTagsView;
    public TagContainerLayout tagLayout;
    /**
     * Set to true when the gender is "male"; nothing in this class sets it back to false.
     */
    public boolean isMale;

    static {
        initialTagIndex = 0;
    }

    /**
     * The "book_id" and "book_name" extras are read back in initViews.
     */
    public static void start(@NonNull final Activity activity, String bookId, String bookName) {
        final Intent intent = new Intent(activity, BookInfoActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("book_name", bookName);
        activity.startActivity(intent);
    }


    @Override
    public void showBookInfo(BookInfo info) {
        // When the response is not ok, only the title changes: it shows the server message, or
        // book_safeguard if that message is empty. All other views and recommendBook keep their
        // earlier state.
        if (!info.ok) {
            String msg = TextUtils.isEmpty(info.msg) ? getString(R.string.book_safeguard) : info.msg;
            binding.title.setText(msg);
            return;
        }
        // A fresh RecommendBook is built from the response on each successful load, so bookshelf
        // and read clicks always use the latest data.
        recommendBook = new RecommendBook();
        recommendBook.bookName = info.bookName;
        recommendBook._id = info._id;
        recommendBook.authorName = info.authorName;
        recommendBook.cover = info.cover;
        recommendBook.lastChapter = info.lastChapter;
        recommendBook.updateTime = info.updateTime;
        recommendBook.firstTime = info.firstTime;
        recommendBook.chaptersCount = info.chaptersCount;

        RecommendBookDao checkDao = GarsaTraDatabase.getInstance().recommendBookDao;
        QueryBuilder<RecommendBook> checkQuery = checkDao.queryBuilder();
        Property idProperty = RecommendBookDao.Properties._id;
        checkQuery.where(idProperty.eq(recommendBook._id));
        RecommendBook checkBook = checkQuery.build().unique();
        // Copies the reading position from the stored record, so opening the reader continues
        // where the user left off.
        if (checkBook != null) recommendBook.setDurChapter(checkBook.durChapter);
        if (recommendBook != null && !TextUtils.isEmpty(recommendBook._id)) {
            RecommendBookDao dbDao = GarsaTraDatabase.getInstance().recommendBookDao;
            QueryBuilder<RecommendBook> dbQuery = dbDao.queryBuilder();
            dbQuery.where(idProperty.eq(recommendBook._id));
            RecommendBook dbBook = dbQuery.build().unique();
            // Only books already stored locally are merged. For a book seen for the first time,
            // recommendBook keeps its server values and nothing is written.
            if (dbBook != null) {
                dbBook.lastChapter = recommendBook.lastChapter;
                // When isLaterThan holds for the stored and server updateTime, both copies are
                // marked hasUpdate.
                if (DateUtils.isLaterThan(dbBook.updateTime, recommendBook.updateTime)) {
                    recommendBook.hasUpdate = true;
                    dbBook.hasUpdate = true;
                }
                if (DateUtils.isLaterThan(dbBook.firstTime, recommendBook.firstTime)) {
                    // A chaptersRealCount of 0 means fall back to chaptersCount. Example: real 0,
                    // stored count 120, server count 100 gives 120 > 100, so both reading
                    // positions reset to chapter 0.
                    int dbChapters = dbBook.chaptersRealCount == 0 ? dbBook.chaptersCount : dbBook.chaptersRealCount;
                    if (dbChapters > recommendBook.chaptersCount) {
                        dbBook.setDurChapter(0);
                        recommendBook.setDurChapter(0);
                    }
                    // Set whenever the firstTime test passes, even when the chapter count did not
                    // shrink.
                    dbBook.willClearCache = true;
                    recommendBook.willClearCache = true;
                }
                // Recomputed with the same rule. Whenever the stored count exceeds the server
                // count, BookUpdateTask runs in the background with mode 2, whether or not
                // firstTime changed.
                int dbChapters = dbBook.chaptersRealCount == 0 ? dbBook.chaptersCount : dbBook.chaptersRealCount;
                if (dbChapters > recommendBook.chaptersCount) {
                    AsyncTask.execute(new BookUpdateTask(dbBook, 2));
                }
                // Empty server times never overwrite stored ones. chaptersCount is copied over
                // without a check, even when the server count is lower.
                if (!TextUtils.isEmpty(recommendBook.updateTime))
                    dbBook.updateTime = recommendBook.updateTime;
                if (!TextUtils.isEmpty(recommendBook.firstTime))
                    dbBook.firstTime = recommendBook.firstTime;
                dbBook.chaptersCount = recommendBook.chaptersCount;
                // Writes the merged record back. The hasUpdate, willClearCache and chapter changes
                // made above only last if this write happens.
                GarsaTraDatabase.getInstance().recommendBookDao.update(dbBook);
            }
        }

        binding.ivErrorReprot.setOnClickListener(new BookInfoClickListener(this, 0));
        ImageLoader.loadImage(info.cover, binding.cover);
        // The cover is loaded twice: ImageLoader puts it into the cover view, and Glide hands a
        // Bitmap copy to CoverImageTarget, which holds this activity.
        Glide.with(DDApplication.instance).asBitmap().load(info.cover).into(new CoverImageTarget(this));
        binding.title.setText(info.bookName);
        binding.author.setText(String.format(getString(R.string.author), info.authorName));
        // Any gender other than exactly "male", including null, shows the female_lead label.
        String gender = "male".equals(info.gender) ? getString(R.string.male_lead) : getString(R.string.female_lead);
        binding.cate1.setText(gender);
        // gender is always a resource string here, so the view is hidden only if that resource is
        // empty.
        binding.cate1.setVisibility(TextUtils.isEmpty(gender) ? View.GONE : View.VISIBLE);
        // isEnd 0 shows book_loading; every other value shows book_finished.
        String endMsg = info.isEnd == 0 ? getString(R.string.book_loading) : getString(R.string.book_finished);
        binding.cate2.setText(endMsg);
        binding.cate2.setVisibility(TextUtils.isEmpty(endMsg) ? View.GONE : View.VISIBLE);
        binding.cate3.setText(info.subCate);
        binding.cate3.setVisibility(TextUtils.isEmpty(info.subCate) ? View.GONE : View.VISIBLE);
        binding.readingPeople.setText(String.format(getString(R.string.reading_people_value), info.follower));
        binding.dailyUpdate.setText(BookFormatter.formatWordCount(info.avergeWord));
        binding.bookLength.setText(BookFormatter.formatWordCount(info.word));
        binding.score.setText(BookFormatter.formatRating(info.score));
        tags.clear();
        // When info.tags is null, neither noTagsView nor tagLayout is touched, so both keep their
        // earlier state.
        if (info.tags != null) {
            tags.addAll(info.tags);
            int count = tags.size();
            if (count == 0) {
                noTagsView.setVisibility(View.VISIBLE);
            } else {
                List<String> list = new ArrayList<>();
                // Null and empty tags are dropped before display. Example: ["a", "", "b"] becomes
                // ["a", "b"]; a list with only blanks shows noTagsView instead.
                for (int i = initialTagIndex; i < count; i++) {
                    String tag = tags.get(i);
                    if (!TextUtils.isEmpty(tag)) list.add(tag);
                }
                count = list.size();
                if (count == 0)
                    noTagsView.setVisibility(View.VISIBLE);
                else {
                    // At most ten tags are shown
                    if (count >= 10) list = list.subList(initialTagIndex, 10);
                    // Example: 14 usable tags are cut to the first 10; with exactly 10, subList(0,
                    // 10) keeps them all.
                    tagLayout.setTags(list.toArray(new String[list.size()]));
                }
            }
        }
        binding.newestDesc.setText(info.lastChapter);
        String updateTime = "";
        if (!TextUtils.isEmpty(info.updateTime)) {
            try {
                // The 'T' and 'Z' characters are replaced so that the time matches
                // TimeAgoFormatter.dateFormat. If parsing or formatting fails, the exception is
                // swallowed and the time text stays empty.
                updateTime = TimeAgoFormatter.formatTimeAgo(TimeAgoFormatter.dateFormat.parse(info.updateTime.replaceAll("T", " ").replaceAll("Z", "")));
            } catch (Exception e) {
            }
        }
        binding.newestTime.setText(updateTime);

        binding.shortInfoContent.setText(info.intro);


        if ("male".equals(info.gender)) isMale = true;
    }

    @Override
    public BasePresenter createPresenter() {
        return new BookInfoPresenter();
    }

    @Override
    public void initViews() {
        // The extras come from start(). The presenter's answer arrives later through showBookInfo.
        bookId = getIntent().getStringExtra("book_id");
        bookName = getIntent().getStringExtra("book_name");
        // Decides whether the first tap adds or removes the book; onResume checks this again.
        inBookshelf = AppConfig.isInBookshelf(bookId);
        AnalyticsHelper.reportEventWithTwoPairs("book_info_show", "book_id", bookId, "book_name", bookName);
        ((BookInfoPresenter) presenter).loadBookInfo(bookId);
    }

    @Override
    public void initData() {
        // Paints the window background in the theme color before the layout is inflated, so the
        // window is never blank while content loads.
        this.getWindow().getDecorView().setBackgroundColor(ThemeUtils.getBackgroundColor(this));
        View view = getLayoutInflater().inflate(R.layout.activity_book_info, null, false);
        int id;
        // Every view of the layout is required; the first missing one is reported below
        missingId:
        {
            id = R.id.action_bar;
            RelativeLayout actionBar = ViewBindings.findChildViewById(view, id);
            if (actionBar == null) break missingId;
            id = R.id.add_bookself;
            TextView addBookself = ViewBindings.findChildViewById(view, id);
            if (addBookself == null) break missingId;
            id = R.id.author;
            TextView author = ViewBindings.findChildViewById(view, id);
            if (author == null) break missingId;
            id = R.id.book_length;
            TextView bookLength = ViewBindings.findChildViewById(view, id);
            if (bookLength == null) break missingId;
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(view, id);
            if (bottomLayout == null) break missingId;
            id = R.id.cate1;
            TextView cate1 = ViewBindings.findChildViewById(view, id);
            if (cate1 == null) break missingId;
            id = R.id.cate2;
            TextView cate2 = ViewBindings.findChildViewById(view, id);
            if (cate2 == null) break missingId;
            id = R.id.cate3;
            TextView cate3 = ViewBindings.findChildViewById(view, id);
            if (cate3 == null) break missingId;
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(view, id);
            if (cover == null) break missingId;
            id = R.id.daily_update;
            TextView dailyUpdate = ViewBindings.findChildViewById(view, id);
            if (dailyUpdate == null) break missingId;
            id = R.id.ic_book_blur_bg;
            ImageView icBookBlurBg = ViewBindings.findChildViewById(view, id);
            if (icBookBlurBg == null) break missingId;
            id = R.id.ic_book_blur_bg_fake;
            ImageView icBookBlurBgFake = ViewBindings.findChildViewById(view, id);
            if (icBookBlurBgFake == null) break missingId;
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) break missingId;
            id = R.id.ivErrorReprot;
            ImageView ivErrorReprot = ViewBindings.findChildViewById(view, id);
            if (ivErrorReprot == null) break missingId;
            id = R.id.line;
            View line = ViewBindings.findChildViewById(view, id);
            if (line == null) break missingId;
            id = R.id.logoLayout;
            ShadowLayout logoLayout = ViewBindings.findChildViewById(view, id);
            if (logoLayout == null) break missingId;
            id = R.id.mask;
            ImageView mask = ViewBindings.findChildViewById(view, id);
            if (mask == null) break missingId;
            id = R.id.newest;
            TextView newest = ViewBindings.findChildViewById(view, id);
            if (newest == null) break missingId;
            id = R.id.newest_desc;
            TextView newestDesc = ViewBindings.findChildViewById(view, id);
            if (newestDesc == null) break missingId;
            id = R.id.newest_layout;
            RelativeLayout newestLayout = ViewBindings.findChildViewById(view, id);
            if (newestLayout == null) break missingId;
            id = R.id.newest_time;
            TextView newestTime = ViewBindings.findChildViewById(view, id);
            if (newestTime == null) break missingId;
            id = R.id.no_tags;
            TextView noTags = ViewBindings.findChildViewById(view, id);
            if (noTags == null) break missingId;
            id = R.id.read_info;
            RelativeLayout readInfo = ViewBindings.findChildViewById(view, id);
            if (readInfo == null) break missingId;
            id = R.id.read_now;
            TextView readNow = ViewBindings.findChildViewById(view, id);
            if (readNow == null) break missingId;
            id = R.id.reading;
            LinearLayout reading = ViewBindings.findChildViewById(view, id);
            if (reading == null) break missingId;
            id = R.id.reading_people;
            TextView readingPeople = ViewBindings.findChildViewById(view, id);
            if (readingPeople == null) break missingId;
            id = R.id.score;
            TextView score = ViewBindings.findChildViewById(view, id);
            if (score == null) break missingId;
            id = R.id.score_layout;
            LinearLayout scoreLayout = ViewBindings.findChildViewById(view, id);
            if (scoreLayout == null) break missingId;
            id = R.id.score_text;
            TextView scoreText = ViewBindings.findChildViewById(view, id);
            if (scoreText == null) break missingId;
            id = R.id.shadow_line;
            View shadowLine = ViewBindings.findChildViewById(view, id);
            if (shadowLine == null) break missingId;
            id = R.id.short_info;
            TextView shortInfo = ViewBindings.findChildViewById(view, id);
            if (shortInfo == null) break missingId;
            id = R.id.short_info_content;
            TextView shortInfoContent = ViewBindings.findChildViewById(view, id);
            if (shortInfoContent == null) break missingId;
            id = R.id.tag_layout;
            RelativeLayout tagLayoutView = ViewBindings.findChildViewById(view, id);
            if (tagLayoutView == null) break missingId;
            id = R.id.tags;
            TagContainerLayout tagContainer = ViewBindings.findChildViewById(view, id);
            if (tagContainer == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) break missingId;
            id = R.id.top_info;
            RelativeLayout topInfo = ViewBindings.findChildViewById(view, id);
            if (topInfo == null) break missingId;
            id = R.id.update;
            LinearLayout update = ViewBindings.findChildViewById(view, id);
            if (update == null) break missingId;
            // Reached only when every lookup succeeded. The root is cast to RelativeLayout, so the
            // layout's root must be one.
            binding = new ActivityBookInfoBinding((RelativeLayout) view, actionBar, addBookself, author, bookLength,
                    bottomLayout, cate1, cate2, cate3, cover, dailyUpdate, icBookBlurBg, icBookBlurBgFake, ivBack,
                    ivErrorReprot, line, logoLayout, mask, newest, newestDesc, newestLayout, newestTime, noTags,
                    readInfo, readNow, reading, readingPeople, score, scoreLayout, scoreText, shadowLine, shortInfo,
                    shortInfoContent, tagLayoutView, tagContainer, title, topInfo, update);
            ivBack.setOnClickListener(new MultiClickListener(this, 0));
            // From here on, every view access goes through binding.rootView's children.
            setContentView(binding.rootView);
            binding.readNow.setOnClickListener(this);
            binding.addBookself.setOnClickListener(this);
            // Kept in fields so that showBookInfo can reach them directly.
            noTagsView = binding.noTags;
            tagLayout = binding.tags;
            tagLayout.setOnTagClickListener(new BookTagClickListener(this));
            binding.logoLayout.setOnClickListener(new BookInfoClickListener(this, 0));
            // Returns before the throw below, which runs only after a break.
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        // Fails fast with the resource name of the missing view instead of failing later on a null
        // binding field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the id and name are saved. recommendBook is not saved, so a restored activity has
        // to load the book again.
        outState.putString("book_id", bookId);
        outState.putString("book_name", bookName);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        bookId = savedInstanceState.getString("book_id");
        // Loads the book again with the restored id, because recommendBook is not part of the
        // saved state.
        bookName = savedInstanceState.getString("book_name");
        ((BookInfoPresenter) presenter).loadBookInfo(bookId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks again on every resume, since the bookshelf may have changed while another screen
        // was in front.
        inBookshelf = AppConfig.isInBookshelf(bookId);
        updateBookshelfButton();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_bookself) {
            // The event records the action about to happen, based on inBookshelf before the toggle
            // below.
            AnalyticsHelper.reportEventWithThreePairs("book_info_collect", "book_id", bookId, "book_name", bookName, "click_fun", inBookshelf ? "remove" : "add");
            if (recommendBook == null) {
                AppUtils.showToastRes(R.string.load_failed);
                return;
            } else if (inBookshelf) {
                AppUtils.showToastRes(R.string.bookself_removed);
                ArrayList<RecommendBook> list = new ArrayList<>();
                list.add(recommendBook);
                ((BookInfoPresenter) presenter).uploadBookUpdates(list, true);
                ThreadUtil.execute(new task.PostedTask(this, 1));
                inBookshelf = false;
            } else {
                // The add is refused once the bookshelf holds 200 or more books; inBookshelf and
                // the button stay as they are.
                if (AppConfig.getBookshelfCount() >= 200) {
                    AppUtils.showToastRes(R.string.alomst_one_hunder);
                    return;
                }
                AppUtils.showToastRes(R.string.bookself_added);
                ArrayList<RecommendBook> list = new ArrayList<>();
                list.add(recommendBook);
                ((BookInfoPresenter) presenter).uploadBookUpdates(list, false);
                // Adding mirrors removal: the presenter gets false, and BookInfoTask runs mode 1.
                ThreadUtil.execute(new BookInfoTask(this, 1));
                inBookshelf = true;
            }
            // Updates the label and color so they match the toggled inBookshelf.
            updateBookshelfButton();
        } else if (id == R.id.read_now) {
            if (recommendBook != null) {
                // Close an already open reader before starting a new one
                ValueHolder holder = ValueHolder.getInstance();
                // payload is treated as a list of weak activity references. Only the first live
                // ReadActivity is finished and removed. The break right after the remove stops the
                // for-each iterator before it moves on over the changed list, which would throw
                // ConcurrentModificationException.
                for (WeakReference<Activity> reference : (List<WeakReference<Activity>>) holder.payload) {
                    Activity activity = reference.get();
                    if (activity instanceof ReadActivity) {
                        ((List) holder.payload).remove(reference);
                        activity.finish();
                        break;
                    }
                }
                AnalyticsHelper.reportEventWithTwoPairs("book_info_read", "book_id", bookId, "book_name", bookName);
                Intent readIntent = new Intent(this, ReadActivity.class);
                // The reader gets only this key in its extras. The book object itself goes into
                // IntentDataHolder.cache under the key. The millisecond timestamp keeps keys from
                // separate taps apart.
                String bookKey = "book" + System.currentTimeMillis();
                // Set on the shared object before it goes into the cache, so the reader receives
                // the flag as well.
                recommendBook.hasReadBefore = true;
                readIntent.putExtra("bookKey", bookKey);
                IntentDataHolder.getInstance();
                IntentDataHolder.cache.put(bookKey, recommendBook);
                startActivity(readIntent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // Runs BookInfoTask mode 0 on a worker thread after the reader is launched.
                ThreadUtil.execute(new BookInfoTask(this, 0));
            } else {
                AppUtils.showToastRes(R.string.load_failed);
            }
        }
    }

    public final void updateBookshelfButton() {
        // Removal color and remove_bookself text when the book is on the bookshelf; add color and
        // add_bookself otherwise.
        binding.addBookself.setTextColor(inBookshelf ? getResources().getColor(R.color.color_bookinfo_remove) :
                getResources().getColor(R.color.color_bookinfo_add));
        binding.addBookself.setText(inBookshelf ? R.string.remove_bookself : R.string.add_bookself);
    }

    @Override
    public void initStatusBar() {
        // Runs the base setup first; the transparent colors below then replace its status,
        // navigation and content colors, and apply() makes them take effect.
        super.initStatusBar();
        ThemeDelegate delegate = this.statusBarTint;
        int color = ContextCompat.getColor(delegate.activity, R.color.transparent);
        ThemeStyle style = delegate.barParams;
        style.statusBarColor = color;
        style.navigationBarColor = color;
        style.contentColor = color;
        this.statusBarTint.apply();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
