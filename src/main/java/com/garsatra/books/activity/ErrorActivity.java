/*
 * Lets the reader send either an error report about a chapter or general feedback, chosen by the
 * boolean extra "key_feedback". initViews copies the book and chapter IDs into one ErrorSubmitBean
 * and fills defaults for empty values. initData binds the views, shows the input section for the
 * current mode and asks the FeedbackPresenter for that mode's type list. The presenter answers
 * through the FeedbackView callbacks, which fill one of the two adapters or show a toast. On
 * submit, the text and the selected type are checked, written into the bean and sent through
 * submitFeedback, and a result with ok set closes the screen.
 */
package com.garsatra.books.activity;

import mvp.BasePresenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import contract.FeedbackContract;
import contract.FeedbackView;

import app.presenter.FeedbackPresenter;
import app.util.DeviceInfo;
import app.util.AppUtils;

import com.garsatra.books.activity.base.BaseThemeActivity;
import com.garsatra.books.adapter.ErrorAdapter;
import com.garsatra.books.adapter.FeedbackAdapter;
import com.garsatra.books.bean.ErrorList;
import com.garsatra.books.bean.ErrorSubmitBean;
import com.garsatra.books.bean.ErrorSubmitResult;
import com.garsatra.books.databinding.ActivityErrorBinding;
import com.garsatra.books.view.page.ReadPageConfig;
import com.ddyd.nbsdbxyh.R;

import theme.ThemeUtils;

public class ErrorActivity
    extends BaseThemeActivity
    implements FeedbackView, View.OnClickListener, ErrorAdapter.OnErrorClickListener, FeedbackAdapter.OnFeedbackClickListener
{
    public ActivityErrorBinding binding;
    public ErrorAdapter errorAdapter;
    public FeedbackAdapter feedbackAdapter;
    /**
     * userInput holds the error-report text and feedbackInput the feedback text; onClick reads
     * only the one for the current mode.
     */
    public EditText userInput;
    public EditText feedbackInput;
    public RecyclerView errorRecycler;
    public RecyclerView feedbackRecycler;
    /**
     * One bean is reused for every submit attempt, and each attempt overwrites its extra and type.
     */
    public ErrorSubmitBean submitBean;
    /**
     * Read once in initViews, then used by initData and onClick to pick the section, title, list
     * and input field.
     */
    public boolean isFeedback;
    public String bookId;
    public String chapterId;
    public String chapterTitle;
    /**
     * "-1" marks that no type has been chosen; onClick refuses to submit while it holds that
     * value.
     */
    public String selectedType;

    public ErrorActivity() {
        ReadPageConfig.getInstance();
        this.submitBean = new ErrorSubmitBean();
        this.selectedType = "-1";
    }

    /**
     * This does not set "key_feedback", so screens opened through it read false and start in
     * error-report mode.
     */
    public static void start(final Activity activity, final String bookId, final String chapterId, final String chapterTitle) {
        final Intent intent = new Intent(activity, ErrorActivity.class);
        intent.putExtra("key_bookid", bookId);
        intent.putExtra("key_chapterid", chapterId);
        intent.putExtra("key_chaptere", chapterTitle);
        activity.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter must implement FeedbackContract, because initData and onClick cast it to
        // that interface.
        return new FeedbackPresenter();
    }

    @Override
    public void initViews() {
        // getBooleanExtra defaults to false, so a missing extra means error-report mode.
        this.isFeedback = this.getIntent().getBooleanExtra("key_feedback", false);
        this.bookId = this.getIntent().getStringExtra("key_bookid");
        this.chapterId = this.getIntent().getStringExtra("key_chapterid");
        this.chapterTitle = this.getIntent().getStringExtra("key_chaptere");
        // Empty or missing IDs fall back to fixed values: no book ID gives "1", and no chapter ID
        // gives "0".
        if (TextUtils.isEmpty(this.bookId)) {
            this.bookId = "1";
        }
        if (TextUtils.isEmpty(this.chapterId)) {
            this.chapterId = "0";
        }
        this.submitBean.book_id = this.bookId;
        this.submitBean.chapter_id = this.chapterId;
        this.submitBean.imei = DeviceInfo.getDeviceUuid();
        // app_name is a fixed package string, not read from the running context.
        this.submitBean.app_name = "com.ddyd.nbsdbxyh";
    }

    @Override
    public void initData() {
        this.getWindow().getDecorView().setBackgroundColor(ThemeUtils.getBackgroundColor(this));
        // bind the views by hand; a missing required child view fails fast
        final LayoutInflater layoutInflater = this.getLayoutInflater();
        final View view = layoutInflater.inflate(R.layout.activity_error, null, false);
        // missingId is set to each view's ID as its lookup starts, so if a lookup fails, the
        // exception message names the first missing view.
        int missingId = R.id.action_bar;
        final RelativeLayout actionBarLayout = ViewBindings.findChildViewById(view, R.id.action_bar);
        if (actionBarLayout != null) {
            missingId = R.id.back;
            final ImageView back = ViewBindings.findChildViewById(view, R.id.back);
            if (back != null) {
                missingId = R.id.errorContent;
                final RecyclerView errorContent = ViewBindings.findChildViewById(view, R.id.errorContent);
                if (errorContent != null) {
                    missingId = R.id.errorLayout;
                    final LinearLayout errorLayout = ViewBindings.findChildViewById(view, R.id.errorLayout);
                    if (errorLayout != null) {
                        missingId = R.id.feedbackContent;
                        final RecyclerView feedbackContent = ViewBindings.findChildViewById(view,
                                R.id.feedbackContent);
                        if (feedbackContent != null) {
                            missingId = R.id.feedback_input;
                            final AppCompatEditText feedbackText = ViewBindings.findChildViewById(view,
                                    R.id.feedback_input);
                            if (feedbackText != null) {
                                missingId = R.id.feedback_layout;
                                final LinearLayout feedbackLayout = ViewBindings.findChildViewById(view,
                                        R.id.feedback_layout);
                                if (feedbackLayout != null) {
                                    missingId = R.id.title;
                                    final TextView title = ViewBindings.findChildViewById(view,
                                            R.id.title);
                                    if (title != null) {
                                        missingId = R.id.tv_chapter_name;
                                        final TextView chapterName = ViewBindings.findChildViewById(view,
                                                R.id.tv_chapter_name);
                                        if (chapterName != null) {
                                            missingId = R.id.tv_error_type;
                                            final TextView errorType = ViewBindings.findChildViewById(view,
                                                    R.id.tv_error_type);
                                            if (errorType != null) {
                                                missingId = R.id.tv_feedback_desc;
                                                final TextView feedbackDesc = ViewBindings.findChildViewById(view,
                                                        R.id.tv_feedback_desc);
                                                if (feedbackDesc != null) {
                                                    missingId = R.id.tv_feedback_type;
                                                    final TextView feedbackType = ViewBindings.findChildViewById(view,
                                                            R.id.tv_feedback_type);
                                                    if (feedbackType != null) {
                                                        missingId = R.id.tv_submit;
                                                        final TextView submit = ViewBindings.findChildViewById(view,
                                                                R.id.tv_submit);
                                                        if (submit != null) {
                                                            missingId = R.id.user_input;
                                                            final AppCompatEditText userText = ViewBindings.findChildViewById(view,
                                                                    R.id.user_input);
                                                            if (userText != null) {
                                                                final LinearLayout root = (LinearLayout) view;
                                                                this.binding = new ActivityErrorBinding(root, actionBarLayout,
                                                                        back, errorContent, errorLayout, feedbackContent,
                                                                        feedbackText, feedbackLayout, title, chapterName,
                                                                        errorType, feedbackDesc, feedbackType, submit, userText);
                                                                this.setContentView(root);
                                                                // Both clicks go to this activity's onClick, which
                                                                // tells them apart by view ID.
                                                                this.binding.tvSubmit.setOnClickListener(this);
                                                                this.binding.back.setOnClickListener(this);
                                                                this.feedbackInput = this.binding.feedbackInput;
                                                                this.userInput = this.binding.userInput;
                                                                this.errorRecycler = this.binding.errorContent;
                                                                // Error types are listed one per row, while the
                                                                // feedback types below sit in a three-column grid.
                                                                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                                                                this.errorRecycler.setLayoutManager(linearLayoutManager);
                                                                this.errorAdapter = new ErrorAdapter(this);
                                                                this.errorRecycler.setAdapter(this.errorAdapter);
                                                                this.feedbackRecycler = this.binding.feedbackContent;
                                                                final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                                                                this.feedbackRecycler.setLayoutManager(gridLayoutManager);
                                                                this.feedbackAdapter = new FeedbackAdapter(this);
                                                                this.feedbackRecycler.setAdapter(this.feedbackAdapter);
                                                                // Without a chapter title, the chapter name row is
                                                                // removed from the layout.
                                                                if (!TextUtils.isEmpty(this.chapterTitle)) {
                                                                    this.binding.tvChapterName.setText(this.chapterTitle);
                                                                }
                                                                else {
                                                                    this.binding.tvChapterName.setVisibility(View.GONE);
                                                                }
                                                                // Exactly one of the two input sections is visible.
                                                                this.binding.feedbackLayout.setVisibility(this.isFeedback ? View.VISIBLE : View.GONE);
                                                                this.binding.errorLayout.setVisibility(this.isFeedback ? View.GONE : View.VISIBLE);
                                                                this.binding.title.setText(this.isFeedback ? R.string.feedback : R.string.error_report);
                                                                // Only the list for the current mode is requested, once
                                                                // the adapters exist; the other list is never loaded.
                                                                if (this.isFeedback) {
                                                                    ((FeedbackContract)this.presenter).loadFeedbackList();
                                                                    return;
                                                                }
                                                                ((FeedbackContract)this.presenter).loadErrorList();
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        final String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void showBookErrors(final ErrorList list) {
        // The error adapter's list is replaced only by a non-null, non-empty types list; any other
        // input leaves the adapter showing whatever it had before.
        if (list == null) {
            return;
        }
        if (list.types == null || list.types.isEmpty()) {
            return;
        }
        this.errorAdapter.errors = list.types;
        // notifyDataSetChanged redraws the whole list, since the new list can differ from the old
        // one in both size and content.
        this.errorAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFeedbackList(final ErrorList list) {
        // Same rule as showBookErrors: nothing changes on a null or empty list.
        if (list == null) {
            return;
        }
        if (list.types == null || list.types.isEmpty()) {
            return;
        }
        // Only the feedback adapter changes here; the error list is left untouched.
        this.feedbackAdapter.errors = list.types;
        this.feedbackAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        // A failed list load only shows a toast; both lists keep their current contents.
        AppUtils.showToastThrottled(this.getString(R.string.loading_error));
    }

    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        if (id == R.id.back) {
            this.hideSoftInput();
            this.finish();
        }
        else if (id == R.id.tv_submit) {
            // Reads the field of the visible section: feedbackInput in feedback mode, userInput
            // otherwise.
            final String input = (this.isFeedback ? this.feedbackInput : this.userInput).getText().toString();
            // The emptiness check uses the untrimmed text; trimming is applied only to the value
            // stored in the bean.
            if (TextUtils.isEmpty(input)) {
                AppUtils.showToastThrottled(this.getString(R.string.please_input_error));
                return;
            }
            // extra and type are written before the type check, so a rejected attempt leaves them
            // in the bean until the next attempt overwrites them.
            this.submitBean.extra = input.trim();
            this.submitBean.type = this.selectedType;
            // The text is checked before the type, so with both missing the user sees only the
            // prompt to enter text.
            if ("-1".equals(this.selectedType)) {
                AppUtils.showToastThrottled(this.getString(R.string.please_choose_type));
                return;
            }
            ((FeedbackContract)this.presenter).submitFeedback(this.submitBean);
        }
    }

    @Override
    public void showSubmitResult(final ErrorSubmitResult errorSubmitResult) {
        // A result with ok set to false shows the same upload_error toast as showSubmitFailed and
        // keeps the screen open with the entered text, so the user can try again.
        if (errorSubmitResult.ok) {
            AppUtils.showToastThrottled(this.getString(R.string.upload_success));
            this.hideSoftInput();
            // The keyboard is hidden before finishing, as on the back action.
            this.finish();
            return;
        }
        AppUtils.showToastThrottled(this.getString(R.string.upload_error));
    }

    @Override
    public void showSubmitFailed() {
        // The screen and the entered text stay as they were.
        AppUtils.showToastThrottled(this.getString(R.string.upload_error));
    }
}
