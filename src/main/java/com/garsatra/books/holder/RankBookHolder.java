/*
 * Holds one ranked book row: divider, cover, and the name, author, minor, people and score texts.
 * Each view is found once when the holder is built, so rebinding reuses it; typed fields need
 * matching widget types at their ids or the constructor throws ClassCastException, and missing ids
 * leave fields null.
 */
package com.garsatra.books.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ddyd.nbsdbxyh.R;

public class RankBookHolder extends RecyclerView.ViewHolder {
    public View lineView;
    public ImageView coverView;
    public TextView nameView;
    public TextView authorView;
    public TextView minorView;
    public TextView peopleView;
    public TextView scoreView;

    public RankBookHolder(@NonNull View itemView) {
        super(itemView);
        lineView = itemView.findViewById(R.id.line);
        coverView = itemView.findViewById(R.id.cover);
        nameView = itemView.findViewById(R.id.name);
        authorView = itemView.findViewById(R.id.author);
        minorView = itemView.findViewById(R.id.minor);
        peopleView = itemView.findViewById(R.id.people);
        scoreView = itemView.findViewById(R.id.score);
    }
}
