/*
 * Shows a fixed list of categories as a three-column grid through TagsAdapter, with this fragment
 * as its click listener. The categories field must be set before the view is created, because
 * initView hands that list to the adapter once and loadData fetches nothing; there is no
 * presenter.
 */
package com.garsatra.books.fragment;

import mvp.BasePresenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garsatra.books.adapter.TagsAdapter;
import com.garsatra.books.bean.CategoryBean;
import com.garsatra.books.databinding.LayoutTagsBinding;
import com.garsatra.books.fragment.base.BaseFragment;

import java.util.List;

public class TagsFragment extends BaseFragment<BasePresenter> implements TagsAdapter.OnTagClickListener {

    public LayoutTagsBinding binding;
    public TagsAdapter adapter;

    public boolean isMale;

    public List<CategoryBean> categories;
    public String title;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = LayoutTagsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        adapter = new TagsAdapter(this);
        // Three cells per row, where the image version uses two.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // The adapter shares this list object, so later edits need another notifyDataSetChanged to
        // appear.
        adapter.categories = this.categories;
        adapter.notifyDataSetChanged();
    }

    @Override
    public BasePresenter createPresenter() {
        // With null, BaseFragment skips attachView and onDestroy.
        return null;
    }

    @Override
    public void loadData() {
    }

}
