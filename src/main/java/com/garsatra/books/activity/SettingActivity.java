/*
 * Runs the settings screen, where each row shows its current value on the right and a click
 * reports an analytics event before it opens a dialog or the privacy page. The gender and language
 * rows open dialogs whose two options share one listener per dialog, and the cache row opens a
 * confirmation dialog. The screen holds no presenter, and a "recreate" event on the bus rebuilds
 * it on the main thread.
 */
package com.garsatra.books.activity;

import mvp.BasePresenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garsatra.books.activity.base.BaseThemeActivity;
import com.garsatra.books.databinding.ActivitySettingBinding;
import com.garsatra.books.view.SettingItem;
import com.garsatra.books.view.page.ReadPageConfig;
import com.ddyd.nbsdbxyh.R;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import app.ui.SharedClickListener;
import app.ui.SettingClickListener;
import app.ui.SettingToggleListener;

import listeners.DialogClickListener;
import listeners.MultiClickListener;

import theme.ThemeUtils;

import app.analytics.AnalyticsHelper;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Objects;

import app.util.LanguageUtils;

import com.garsatra.books.dialog.DeleteBookDialog;
import com.garsatra.books.dialog.GenderDialog;
import com.garsatra.books.dialog.LanguageDialog;

import app.prefs.PrefsHelper;

import cache.CachePaths;

import app.util.StorageUtils;

public class SettingActivity extends BaseThemeActivity<BasePresenter> implements View.OnClickListener {

    public ActivitySettingBinding binding;
    public ReadPageConfig refreshEvent = ReadPageConfig.getInstance();

    public static void refreshGenderView(SettingActivity activity) {
        // Fails at once on a null activity; the gender mapping matches the one initData applies on
        // first display.
        Objects.requireNonNull(activity);
        int resId = PrefsHelper.isMale() ? R.string.gender_male : R.string.gender_female;
        activity.binding.genderChoose.setRightDesc(resId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.reportEvent("dh_my_sets_show");
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        getWindow().getDecorView().setBackgroundColor(ThemeUtils.getBackgroundColor(this));
        View root = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        RelativeLayout actionBar = findRequiredView(root, R.id.action_bar);
        ImageView back = findRequiredView(root, R.id.back);
        SettingItem clearCache = findRequiredView(root, R.id.clearCache);
        SettingItem genderChoose = findRequiredView(root, R.id.genderChoose);
        SettingItem language = findRequiredView(root, R.id.language);
        SettingItem privacy = findRequiredView(root, R.id.privacy);
        // The layout root must be a LinearLayout for this cast.
        binding = new ActivitySettingBinding((LinearLayout) root, actionBar, back, clearCache, genderChoose, language, privacy);
        setContentView(root);
        binding.back.setOnClickListener(new SharedClickListener(this, 5));
        int resId = PrefsHelper.isMale() ? R.string.gender_male : R.string.gender_female;
        binding.genderChoose.setRightDesc(resId);
        // The cache size and language labels are filled in before the click listeners are
        // attached, so each row has its value when first shown.
        updateCacheSize();
        updateLanguageText();

        binding.genderChoose.setOnClickListener(this);
        binding.privacy.setOnClickListener(this);
        binding.clearCache.setOnClickListener(this);
        binding.language.setOnClickListener(this);

    }

    /** Looks up a child view the layout must contain, failing with the missing view's resource name. */
    private static <T extends View> T findRequiredView(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /** Shows the cache directory size in a human-readable unit. */
    public final void updateCacheSize() {
        long cacheSize = StorageUtils.getFileSize(new File(CachePaths.cacheDir));
        String result;
        // Sizes of 0 or less show as a bare "0" with no unit, which also keeps log10 away from
        // zero and negative input.
        if (cacheSize <= 0L) {
            result = "0";
        } else {
            String[] units = new String[]{"b", "kb", "M", "G", "T"};
            // digitGroups is the power of 1024 that fits the size: 1536 bytes gives a log ratio of
            // about 1.06, so 1 and "1.5 kb"; 1023 gives 0 and "1,023 b". The pattern keeps at most
            // two decimals and groups thousands using the default locale's separators.
            int digitGroups = (int) (Math.log10(cacheSize) / Math.log10(1024.0D));
            result = (new DecimalFormat("#,##0.##")).format(cacheSize / Math.pow(1024.0D, digitGroups)) + " " + units[digitGroups];
        }
        binding.clearCache.setRightDesc(result);
    }

    public final void updateLanguageText() {
        // Any mode that is not simplified shows the traditional label.
        int resId = !LanguageUtils.isSimplified() ? R.string.read_language_tw : R.string.read_language_cn;
        binding.language.setRightDesc(resId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent;
        if (id == R.id.genderChoose) {
            AnalyticsHelper.reportEventWithPair("dh_my_sets_click", "type", "gender");
            GenderDialog genderDialog = new GenderDialog(this);

            SettingClickListener clickListener = new SettingClickListener(this);
            // Both gender options route through the same SettingClickListener, each wrapped with
            // the dialog and a distinct code.
            genderDialog.maleCycle.setOnClickListener(new DialogClickListener(genderDialog, clickListener, 8));
            genderDialog.femaleCycle.setOnClickListener(new MultiClickListener(genderDialog, clickListener, 6));

            genderDialog.show();

        } else if (id == R.id.clearCache) {
            AnalyticsHelper.reportEventWithPair("dh_my_sets_click", "type", "cache");
            DeleteBookDialog deleteDialog = new DeleteBookDialog(this);
            // The book-deletion dialog is reused here with cache-specific title and description
            // texts.
            deleteDialog.titleText.setText(R.string.delete_cache_title);
            deleteDialog.descText.setText(R.string.delete_cache_desc);
            deleteDialog.setCallback(new listener.MultiScreenListener(this));
            deleteDialog.show();

        } else if (id == R.id.language) {
            AnalyticsHelper.reportEventWithPair("dh_my_sets_click", "type", "lang");

            LanguageDialog languageDialog = new LanguageDialog(this);

            SettingToggleListener toggleListener = new SettingToggleListener(this);
            // Same shape as the gender dialog: the two language options share one
            // SettingToggleListener and differ only by wrapper and code.
            languageDialog.fantiText.setOnClickListener(new MultiClickListener(languageDialog, toggleListener, 7));
            languageDialog.jiantiText.setOnClickListener(new DialogClickListener(languageDialog, toggleListener, 9));

            languageDialog.show();
        } else if (id == R.id.privacy) {
            AnalyticsHelper.reportEventWithPair("dh_my_sets_click", "type", "policy");
            intent = new Intent(this, PrivacyActivity.class);
            // The page address is passed to PrivacyActivity under the "key_url" extra.
            intent.putExtra("key_url", "https://app.example/privacy-policy");
            startActivity(intent);
        }

    }

    @Subscribe(
            tags = {@Tag("recreate")},
            thread = EventThread.MAIN_THREAD
    )
    public void recreate(Boolean isDay) {
        // This call takes no arguments, so it reaches the framework's Activity.recreate and not
        // this one-argument method; isDay is ignored, and every posted event rebuilds the screen.
        this.recreate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home button follows the same path as the system back button.
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }
}
