/*
 * Base for fragments paired with a presenter. onCreate applies the stored language, builds the
 * presenter through createPresenter and attaches this fragment as its view. onCreateView then
 * calls createView, initView and loadData in that order, so subclasses bind views in initView and
 * start requests in loadData. onDestroyView tells the presenter to clean up, and a null presenter
 * skips both attach and destroy.
 */
package com.garsatra.books.fragment.base;

import mvp.BasePresenter;
import mvp.BaseView;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.prefs.PrefsHelper;
import app.util.LanguageUtils;

/**
 * Fragment基类
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {
    public T presenter;
    public View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Apply the stored language before the presenter is created
        String lang = PrefsHelper.getLanguage();
        // Applied first, so the presenter and the views inflated later are created after the
        // language is set.
        LanguageUtils.applyLanguage(getContext(), lang);
        presenter = createPresenter();
        if (presenter != null) presenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = createView(inflater, container);
        // initView runs after createView so the bindings exist, and loadData runs after initView
        // so result callbacks find their views ready.
        initView();
        loadData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tied to the view's lifetime, while the presenter itself is created once in onCreate.
        if (presenter != null)
            presenter.onDestroy();
    }

    @Override
    @Nullable
    public Context getViewContext() {
        // May return null while the fragment is not attached to a context.
        return getContext();
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public abstract void initView();

    public abstract void loadData();

    public abstract T createPresenter();
}
