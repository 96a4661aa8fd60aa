package com.garsatra.books.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ddyd.nbsdbxyh.R;

/**
 * Holds one bookshelf grid cell's views, looked up once. Each typed field requires the view with
 * that id to be of that widget type, or the constructor throws ClassCastException.
 */
public class BookselfGridHolder extends RecyclerView.ViewHolder {

    public View itemLayout;
    //封面
    public ImageView coverView;
    //置顶标识
    public ImageView topView;
    //更新标识
    public ImageView updateView;
    //最近阅读
    public TextView recentReadView;
    //标题
    public TextView titleView;
    //阅读进度
    public TextView chapterView;
    //编辑复选框
    public CheckBox checkBox;

    public BookselfGridHolder(@NonNull View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(R.id.item_layout);
        coverView = itemView.findViewById(R.id.cover);
        topView = itemView.findViewById(R.id.top);
        updateView = itemView.findViewById(R.id.update);
        recentReadView = itemView.findViewById(R.id.recentRead);
        titleView = itemView.findViewById(R.id.bookself_title);
        chapterView = itemView.findViewById(R.id.bookself_chapter);
        // The checkbox id must refer to a CheckBox, not just any View.
        checkBox = itemView.findViewById(R.id.checkbox);
    }
}
