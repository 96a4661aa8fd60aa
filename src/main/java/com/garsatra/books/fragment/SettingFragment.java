/*
 * Builds the settings page: a night-mode switch, a gender icon, and entries for reading history,
 * other settings, feedback and sharing the app. Taps go through onClick, which reports an
 * analytics event and then opens the matching screen or a share chooser. Toggling the switch
 * stores the night-theme flag, adjusts screen brightness, swaps the reading page colour index and
 * posts change_theme on the RxBus; this fragment also receives that event to keep the switch in
 * sync. updateViews refreshes the icon and the switch from stored preferences on resume and
 * whenever the page becomes visible.
 */
package com.garsatra.books.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.garsatra.books.activity.ErrorActivity;
import com.garsatra.books.activity.ReadHistoryActivity;
import com.garsatra.books.activity.SettingActivity;
import com.garsatra.books.databinding.FragmentSettingBinding;
import com.garsatra.books.fragment.base.BaseFragment;
import com.garsatra.books.view.MeNormalItem;
import com.garsatra.books.view.MeSwitchItem;
import com.garsatra.books.view.page.ReadPageConfig;
import com.ddyd.nbsdbxyh.R;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import app.analytics.AnalyticsHelper;
import event.ThemeChangeEvent;
import mvp.BasePresenter;
import app.prefs.PrefsHelper;
import app.presenter.EmptyPresenter;
import app.util.PreferenceStore;
import app.util.ScreenBrightnessKt;

public class SettingFragment extends BaseFragment implements MeSwitchItem.OnSwitchClickListener, View.OnClickListener {

    /**
     * Set in createView; read by initView, the click and switch handlers, onThemeChanged and
     * updateViews.
     */
    public FragmentSettingBinding binding;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_setting, parent, false);
        // id of the view currently looked up, reported if it is missing
        int id;
        // id always holds the view being searched, so a missing view is named in the thrown
        // message; all eight views are required.
        missingId:
        {
            id = R.id.dayNightMode;
            MeSwitchItem dayNightMode = ViewBindings.findChildViewById(view, id);
            if (dayNightMode == null) {
                break missingId;
            }
            id = R.id.feedback;
            MeNormalItem feedback = ViewBindings.findChildViewById(view, id);
            if (feedback == null) {
                break missingId;
            }
            id = R.id.ic_gender;
            ImageView icGender = ViewBindings.findChildViewById(view, id);
            if (icGender == null) {
                break missingId;
            }
            id = R.id.iv_setting;
            TextView ivSetting = ViewBindings.findChildViewById(view, id);
            if (ivSetting == null) {
                break missingId;
            }
            id = R.id.iv_version;
            TextView ivVersion = ViewBindings.findChildViewById(view, id);
            if (ivVersion == null) {
                break missingId;
            }
            id = R.id.otherSetting;
            MeNormalItem otherSetting = ViewBindings.findChildViewById(view, id);
            if (otherSetting == null) {
                break missingId;
            }
            id = R.id.readHistory;
            MeNormalItem readHistory = ViewBindings.findChildViewById(view, id);
            if (readHistory == null) {
                break missingId;
            }
            id = R.id.shareToFriends;
            MeNormalItem shareToFriends = ViewBindings.findChildViewById(view, id);
            if (shareToFriends == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so the layout's root element must be one.
            binding = new FragmentSettingBinding((LinearLayout) view, dayNightMode, feedback, icGender, ivSetting,
                    ivVersion, otherSetting, readHistory, shareToFriends);
            return view;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter work is done here: the page reads and writes preferences directly, and
        // loadData is empty.
        return new EmptyPresenter();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initView() {
        // Registered here, after the view exists, and unregistered in onDestroyView, so
        // onThemeChanged is delivered between view setup and view destruction.
        RxBus.get().register(this);
        binding.dayNightMode.setOnSwitchListener(this);
        binding.readHistory.setOnClickListener(this);
        binding.otherSetting.setOnClickListener(this);
        binding.feedback.setOnClickListener(this);
        binding.shareToFriends.setOnClickListener(this);
    }

    public final void updateViews() {
        // setUserVisibleHint can arrive before createView has set binding.
        if (binding == null) return;
        boolean isMale = PrefsHelper.isMale();
        // The icon follows the stored gender, and the switch mirrors the stored night-theme flag,
        // so preference changes made elsewhere show up when updateViews runs.
        binding.icGender.setImageResource((isMale ? R.mipmap.ic_male : R.mipmap.ic_female));
        binding.dayNightMode.setRightSelectStatus(PrefsHelper.isNightTheme());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.otherSetting: {
                AnalyticsHelper.reportEventWithPair("dh_my_click", "type", "sets");
                Activity activity = getActivity();
                activity.startActivity(new Intent(activity, SettingActivity.class));
                break;
            }
            case R.id.readHistory: {
                AnalyticsHelper.reportEventWithPair("dh_my_click", "type", "history");
                Activity activity = getActivity();
                activity.startActivity(new Intent(activity, ReadHistoryActivity.class));
                break;
            }
            case R.id.feedback: {
                AnalyticsHelper.reportEventWithPair("dh_my_click", "type", "feedback");
                Context context = getContext();
                Intent intent = new Intent(context, ErrorActivity.class);
                intent.putExtra("key_feedback", true);
                context.startActivity(intent);
                break;
            }
            case R.id.shareToFriends: {
                AnalyticsHelper.reportEventWithPair("dh_my_click", "type", "share_app");
                // The text comes from the stored description when it is non-empty, otherwise from
                // the share_str resource; the stored share URL, or the default built below, is
                // appended with no separator.
                String shareStr = PreferenceStore.getInstance().prefs.getString("key_share_desc", "");
                StringBuilder builder = new StringBuilder(TextUtils.isEmpty(shareStr) ? getString(R.string.share_str) : shareStr);
                // %% in the format becomes a single percent sign, so the referrer part stays
                // URL-encoded after formatting.
                String defaultUrl = String.format("https://play.google.com/store/apps/details?id=%s&referrer=utm_source%%3D%s",
                        "com.example.reader", "google");
                builder.append(PreferenceStore.getInstance().prefs.getString("key_share_url", defaultUrl));
                shareStr = builder.toString();
                // If starting the chooser fails, the exception is printed and swallowed rather
                // than propagated from the click.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, shareStr);
                    intent.setType("text/plain");
                    // The full share text also serves as the chooser title.
                    startActivity(Intent.createChooser(intent, shareStr));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView.
        RxBus.get().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes from preferences on every resume.
        updateViews();
    }

    @Override
    public void onSwitch(boolean isChecked) {
        // Example: turning the switch on reports day_night, and turning it off reports night_day.
        AnalyticsHelper.reportEventWithPair("dh_my_click", "type", isChecked ? "day_night" : "night_day");
        // 修改夜间模式
        PrefsHelper.setNightTheme(isChecked);
        // 修改 check 状态
        binding.dayNightMode.setRightSelectStatus(isChecked);
        ScreenBrightnessKt.adjustBrightness(requireActivity());
        // Index 5 is the one set while night mode is on. Any index other than 5 is first saved as
        // the day colour, and turning night mode off restores the saved day colour. Example: index
        // 2 with the switch turned on saves 2 and sets 5; turning it off then sets 2 back.
        if (isChecked) {
            if (ReadPageConfig.getInstance().getTextDrawableIndex() != 5) {
                PrefsHelper.setDayColor(ReadPageConfig.getInstance().getTextDrawableIndex());
            }
            ReadPageConfig.getInstance().setTextDrawableIndex(5);
        } else {
            if (ReadPageConfig.getInstance().getTextDrawableIndex() != 5) {
                PrefsHelper.setDayColor(ReadPageConfig.getInstance().getTextDrawableIndex());
            }
            ReadPageConfig.getInstance().setTextDrawableIndex(PrefsHelper.getDayColor());
        }
        // Posted last, after every preference is updated, so any subscriber that reads preferences
        // sees the new values.
        RxBus.get().post("change_theme", new ThemeChangeEvent());
    }

    @Subscribe(tags = {@Tag("change_theme")}, thread = EventThread.MAIN_THREAD)
    public void onThemeChanged(ThemeChangeEvent event) {
        // Re-reads the stored flag instead of using the event, so the switch matches whichever
        // screen changed the theme.
        binding.dayNightMode.setRightSelectStatus(PrefsHelper.isNightTheme());//修改 check 状态
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the page becomes visible, a show event is sent and the views are
            // refreshed; updateViews returns early while binding is still null.
            AnalyticsHelper.reportEvent("dh_my_show");
            updateViews();
        }
    }
}
