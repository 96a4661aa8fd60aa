/*
 * Base for the app's activities that ties a presenter to the activity lifecycle and keeps shared
 * per-activity bookkeeping. onCreate applies the saved language and registers the activity on the
 * RxBus event bus. It then adds a weak reference to itself in the list held by ValueHolder's
 * payload, and creates and attaches the presenter before running the subclass's initViews and
 * initData. onDestroy undoes the registration, the list entry and the presenter attachment, and on
 * resume every screen except ReadActivity has its brightness adjusted.
 */
package com.garsatra.books.activity.base;

import mvp.BasePresenter;
import mvp.BaseView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.ValueHolder;
import app.util.LanguageUtils;
import app.util.ScreenBrightnessKt;

import com.garsatra.books.activity.ReadActivity;
import com.hwangjr.rxbus.RxBus;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity
    implements BaseView {

  /**
   * Set in onCreate from createPresenter and may be null; attachPresenter and onDestroy both check
   * for null before using it.
   */
  public T presenter;

  @Override public Context getContext() {
    return this;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    // Applied before super.onCreate, so the language is set before any view inflation in
    // initViews.
    LanguageUtils.applyLanguage(this, LanguageUtils.language);
    super.onCreate(savedInstanceState);
    RxBus.get().register(this);
    ((List) ValueHolder.getInstance().payload).add(new WeakReference<Activity>(this));
    if (getIntent() != null) {
      getIntent().getBooleanExtra("key_is_recreate", false);
    }
    // Order matters: the presenter is created and attached before initViews and initData, so
    // subclasses can use it there.
    presenter = createPresenter();
    attachPresenter();
    initViews();
    initData();
  }

  @SuppressLint("SourceLockedOrientationActivity")
  public void setScreenOrientation(int orientation) {
    // Maps 0 to unspecified, 1 to portrait, 2 to landscape and 3 to sensor; any other value leaves
    // the requested orientation unchanged.
    switch (orientation) {
      case 0:
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        break;
      case 1:
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        break;
      case 2:
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        break;
      case 3:
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        break;
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    RxBus.get().unregister(this);
    // Remove this activity from the tracked activity list
    ValueHolder holder = ValueHolder.getInstance();
    // Matches by identity and breaks right after the removal, so the loop never advances the
    // iterator over the modified list.
    for (WeakReference reference : (List<WeakReference>) holder.payload) {
      Activity activity = (Activity) reference.get();
      if (activity != null && activity == this) {
        ((List) holder.payload).remove(reference);
        break;
      }
    }
    if (presenter != null) {
      presenter.detachView();
    }
  }

  public abstract void initViews();

  public abstract void initData();

  public abstract T createPresenter();

  public void attachPresenter() {
    if (presenter != null) {
      presenter.attachView(this);
    }
  }

  @Override public void onResume() {
    // Compares exact class names, so only ReadActivity itself is skipped, not a subclass of it.
    if (!this.getClass().getName().equals(ReadActivity.class.getName())) {
      ScreenBrightnessKt.adjustBrightness(this);
    }
    super.onResume();
  }

  public void hideSoftInput() {
    //取消软键盘
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
          0);
    }
  }
}
