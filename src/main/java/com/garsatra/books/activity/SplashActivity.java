/*
 * Runs the launch screen. It inflates and checks its own layout, then takes one of two paths
 * chosen by the first-run flag in PreferenceStore: a first-run guide (gender choice, language
 * toggle, privacy text and a start button), or an ad followed by a delayed move to MainActivity.
 * The flag is cleared only when the start button is clicked, so the guide shows on every launch
 * until then. After either path, initData asks the presenter to register the device and load
 * global config, ad order and the uninstall app list. Guide clicks go through onClick, which may
 * fetch a bookshelf for a sync code and hand the result to SplashBookshelfObserver.
 */
package com.garsatra.books.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.viewbinding.ViewBindings;

import mvp.BasePresenter;

import app.analytics.AnalyticsHelper;
import app.api.BookApi;
import app.presenter.AppConfigPresenter;
import app.prefs.PrefsHelper;
import app.ui.DeferredTask;
import app.ui.SplashBookshelfObserver;
import app.util.AppLinkHelper;
import app.util.ClipboardHelper;
import app.util.DeviceInfo;
import app.util.LanguageUtils;
import app.util.PreferenceStore;
import app.util.ThreadUtil;

import contract.SplashContract;
import contract.SplashView;

import com.garsatra.books.DDApplication;
import com.garsatra.books.activity.base.BaseActivity;
import com.garsatra.books.bean.GlobalConfigData;
import com.garsatra.books.databinding.ActivitySplashBinding;
import com.ddyd.nbsdbxyh.R;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.ad.AdManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity implements SplashView, View.OnClickListener {

    public ActivitySplashBinding binding;
    public RelativeLayout cycleLayout;
    /**
     * Disposed in onDestroy, so anything added here is released when the screen is destroyed.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public ImageView femaleSelector;
    public TextView femaleTitle;
    public ImageView maleSelector;
    public TextView maleTitle;
    public String tag = getClass().getSimpleName();

    @Override
    public void onStartDone() {
    }

    @Override
    public void onConfigLoaded(GlobalConfigData globalConfigData) {
    }

    /**
     * View setup is done in initData, which inflates and binds the whole layout itself.
     */
    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        // Inflated with no parent and not attached; the same root is later passed to
        // setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        TextView appName = ViewBindings.findChildViewById(root, R.id.appname);
        TextView feMaleTitleView = ViewBindings.findChildViewById(root, R.id.feMaleTitle);
        ImageView femaleView = ViewBindings.findChildViewById(root, R.id.female);
        RelativeLayout femaleCycleView = ViewBindings.findChildViewById(root, R.id.female_cycle);
        ImageView femaleSelectorView = ViewBindings.findChildViewById(root, R.id.female_selector);
        RelativeLayout guideLayoutView = ViewBindings.findChildViewById(root, R.id.guide_layout);
        RelativeLayout lantwLayoutView = ViewBindings.findChildViewById(root, R.id.lantwlayout);
        ImageView logoView = ViewBindings.findChildViewById(root, R.id.logo);
        ImageView maleView = ViewBindings.findChildViewById(root, R.id.male);
        RelativeLayout maleCycleView = ViewBindings.findChildViewById(root, R.id.male_cycle);
        ImageView maleSelectorView = ViewBindings.findChildViewById(root, R.id.male_selector);
        TextView maleTitleView = ViewBindings.findChildViewById(root, R.id.maleTitle);
        TextView policyView = ViewBindings.findChildViewById(root, R.id.policy);
        TextView readView = ViewBindings.findChildViewById(root, R.id.read);
        TextView splashDescView = ViewBindings.findChildViewById(root, R.id.splash_desc);
        TextView titleView = ViewBindings.findChildViewById(root, R.id.title);
        TextView tvCnView = ViewBindings.findChildViewById(root, R.id.tvCn);
        TextView tvTwView = ViewBindings.findChildViewById(root, R.id.tvTW);
        // The first required view that is missing decides the reported ID
        int missingId = 0;
        if (appName == null) {
            missingId = R.id.appname;
        } else if (feMaleTitleView == null) {
            missingId = R.id.feMaleTitle;
        } else if (femaleView == null) {
            missingId = R.id.female;
        } else if (femaleCycleView == null) {
            missingId = R.id.female_cycle;
        } else if (femaleSelectorView == null) {
            missingId = R.id.female_selector;
        } else if (guideLayoutView == null) {
            missingId = R.id.guide_layout;
        } else if (lantwLayoutView == null) {
            missingId = R.id.lantwlayout;
        } else if (logoView == null) {
            missingId = R.id.logo;
        } else if (maleView == null) {
            missingId = R.id.male;
        } else if (maleCycleView == null) {
            missingId = R.id.male_cycle;
        } else if (maleSelectorView == null) {
            missingId = R.id.male_selector;
        } else if (maleTitleView == null) {
            missingId = R.id.maleTitle;
        } else if (policyView == null) {
            missingId = R.id.policy;
        } else if (readView == null) {
            missingId = R.id.read;
        } else if (splashDescView == null) {
            missingId = R.id.splash_desc;
        } else if (titleView == null) {
            missingId = R.id.title;
        } else if (tvCnView == null) {
            missingId = R.id.tvCn;
        } else if (tvTwView == null) {
            missingId = R.id.tvTW;
        }
        // Zero means all eighteen lookups succeeded. Otherwise the resource name of that ID goes
        // into the message: for example, a layout that has every earlier view but no R.id.logo
        // fails with the name of logo.
        if (missingId != 0) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast assumes the layout's root is a RelativeLayout. The root is passed in two
        // constructor positions.
        RelativeLayout rootLayout = (RelativeLayout) root;
        this.binding = new ActivitySplashBinding(rootLayout, appName, rootLayout, feMaleTitleView, femaleView,
                femaleCycleView, femaleSelectorView, guideLayoutView, lantwLayoutView, logoView, maleView,
                maleCycleView, maleSelectorView, maleTitleView, policyView, readView, splashDescView, titleView,
                tvCnView, tvTwView);
        setContentView(rootLayout);
        this.cycleLayout = this.binding.cycleLayout;
        this.maleSelector = this.binding.maleSelector;
        this.maleTitle = this.binding.maleTitle;
        this.femaleSelector = this.binding.femaleSelector;
        this.femaleTitle = this.binding.femaleTitle;
        // Defaults to true, so a fresh install with no stored value takes the guide path.
        boolean firstEnter = PreferenceStore.getInstance().prefs.getBoolean("key_is_first_enter_app", true);
        if (firstEnter) {
            // Asks for POST_NOTIFICATIONS with request code 100, but only on the guide path and
            // only while notifications are disabled.
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 100);
            }
            AnalyticsHelper.reportEvent("newuser_tips_show");
            // The guide stays hidden on later launches.
            this.binding.guideLayout.setVisibility(View.VISIBLE);
            this.binding.policyText.setText(Html.fromHtml(getResources().getString(R.string.privacy_policy_desc)));
            this.binding.policyText.setOnClickListener(this);
            this.binding.readText.setOnClickListener(this);
            this.binding.female.setOnClickListener(this);
            this.binding.male.setOnClickListener(this);
            // Exactly one of the two language views is selected, matching the current language.
            this.binding.tvTw.setSelected(!LanguageUtils.isSimplified());
            this.binding.tvCn.setSelected(LanguageUtils.isSimplified());
            this.binding.tvTw.setOnClickListener(this);
            this.binding.tvCn.setOnClickListener(this);
            this.cycleLayout.setSelected(true);
            PreferenceStore store = PreferenceStore.getInstance();
            // The install time in milliseconds is rewritten on each guide launch, because the
            // first-run flag stays true until the start button is clicked.
            store.editor.putLong("key_install_date", System.currentTimeMillis());
            store.editor.commit();
        } else {
            // On later launches an ad is requested before the delayed navigation below.
            AdManager.getInstance().showAd(this, false, "ad_cy_front_show");
            // When other activities sit below this one in the task, DeferredTask is posted after
            // 1000 ms. When this is the task root, MainActivity opens after 1500 ms and the splash
            // finishes.
            if (!isTaskRoot()) {
                ThreadUtil.mainHandler.postDelayed(new DeferredTask(this, 1), 1000L);
            } else {
                ThreadUtil.mainHandler.postDelayed(() -> {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }, 1500L);
                // This key is reset only on the task-root path.
                PreferenceStore store = PreferenceStore.getInstance();
                store.editor.putBoolean("key_frist_tuijian", false);
                store.editor.commit();
            }
        }
        ((SplashContract) this.presenter).registerDevice();
        ((SplashContract) this.presenter).loadGlobalConfig();
        ((SplashContract) this.presenter).loadAdOrder();
        ((SplashContract) this.presenter).loadUninstallAppList();
    }

    /**
     * Finishing the splash keeps Back from returning to it. Both the fade-in and fade-out
     * transitions apply to this switch.
     */
    public final void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        return new AppConfigPresenter();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Female and male are mirror cases. The chosen side stores its gender code (2 for female,
        // 1 for male) and gets a visible marker, the selected color and bold text; the other side
        // is reset to the guide color and the default typeface.
        if (id == R.id.female) {
            AnalyticsHelper.reportEventWithPair("newuser_tips_click", "type", "female");
            PrefsHelper.setUserGender(2);
            this.femaleSelector.setVisibility(View.VISIBLE);
            this.femaleTitle.setTextColor(getResources().getColor(R.color.color_splash_gender_selected));
            this.femaleTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // The unselected marker is made invisible, so it keeps its layout space.
            this.maleSelector.setVisibility(View.INVISIBLE);
            this.maleTitle.setTextColor(getResources().getColor(R.color.color_splash_guide_title));
            this.maleTitle.setTypeface(Typeface.DEFAULT);
        } else if (id == R.id.male) {
            AnalyticsHelper.reportEventWithPair("newuser_tips_click", "type", "male");
            PrefsHelper.setUserGender(1);
            this.maleSelector.setVisibility(View.VISIBLE);
            this.maleTitle.setTextColor(getResources().getColor(R.color.color_splash_gender_selected));
            this.maleTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            this.femaleSelector.setVisibility(View.INVISIBLE);
            this.femaleTitle.setTextColor(getResources().getColor(R.color.color_splash_guide_title));
            this.femaleTitle.setTypeface(Typeface.DEFAULT);
        } else if (id == R.id.policy) {
            Intent intent = new Intent(this, PrivacyActivity.class);
            intent.putExtra("key_url", "https://privacy.example/policy");
            startActivity(intent);
        } else if (id == R.id.read) {
            // The first-run flag is cleared before any navigation, so later launches skip the
            // guide even if the bookshelf fetch below fails.
            AnalyticsHelper.reportEvent("newuser_tips_start");
            PreferenceStore store = PreferenceStore.getInstance();
            store.editor.putBoolean("key_is_first_enter_app", false);
            store.editor.commit();
            String syncStatus = PrefsHelper.getSyncStatus();
            // "-1" opens MainActivity at once, without reading the clipboard.
            if (syncStatus.equals("-1")) {
                openMainActivity();
                return;
            }
            // An empty stored status falls back to a code parsed from clipboard text.
            if (syncStatus.isEmpty()) {
                syncStatus = ClipboardHelper.getClipboardText();
                syncStatus = AppLinkHelper.INSTANCE.parseDevCopyCode(syncStatus);
            }
            // With no code, or a code equal to this device's own UUID, MainActivity opens
            // directly. Any other code, such as an empty stored status plus a clipboard code for
            // another device, triggers the fetch below.
            if (syncStatus.isEmpty()) {
                openMainActivity();
            } else if (syncStatus.equals(DeviceInfo.getDeviceUuid())) {
                openMainActivity();
            } else {
                // The fetch runs on the io scheduler with a 180-second timeout; results and errors
                // are delivered on the main thread to the observer.
                new BookApi().getBookshelf(syncStatus).timeout(180L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SplashBookshelfObserver(this));
            }
        } else if (id == R.id.tvCn) {
            // Each language button flips both selection states and then sets its own code, "zh" or
            // "rTW", on the application instance.
            this.binding.tvTw.setSelected(false);
            this.binding.tvCn.setSelected(true);
            LanguageUtils.setLanguage(DDApplication.instance, "zh");
        } else if (id == R.id.tvTW) {
            this.binding.tvTw.setSelected(true);
            this.binding.tvCn.setSelected(false);
            LanguageUtils.setLanguage(DDApplication.instance, "rTW");
        }
    }

    @Override
    public void onDestroy() {
        // Pending subscriptions in the container are disposed after the base teardown.
        super.onDestroy();
        this.disposables.dispose();
    }
}
