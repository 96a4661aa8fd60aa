/*
 * Shows a column of ranking titles in which the row at selectedPosition is drawn as the current
 * choice: tab-selected colour, bold type and a visible red line. Titles are converted to
 * simplified or traditional script per LanguageUtils. Taps go to an ItemClickListener given this
 * adapter, the position, the bean and the constant 2.
 */
package com.garsatra.books.adapter;

import convert.ChineseConverter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LanguageUtils;

import com.garsatra.books.bean.RankingBean;
import com.garsatra.books.holder.RankingHolder;
import com.ddyd.nbsdbxyh.R;

import ui.ViewInflater;

import listeners.ItemClickListener;

import java.util.List;

public class RankAdapter extends RecyclerView.Adapter {
    public List<RankingBean> rankings;
    /**
     * Starts at 0, so the first ranking is highlighted before any tap. Changing it restyles only
     * rows that are rebound afterwards; rows already on screen keep their old styling until the
     * adapter is notified.
     */
    public int selectedPosition = 0;
    public OnRankClickListener listener;

    public RankAdapter(OnRankClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return rankings == null ? 0 : rankings.size();
    }

    /**
     * Empty because the payload overload below does the binding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_ranking, parent, false);
        return new RankingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        RankingHolder rankingHolder = (RankingHolder) holder;
        RankingBean ranking = rankings.get(position);
        if (ranking != null) {
            Context context = rankingHolder.nameView.getContext();
            // Both branches set colour, typeface and the red line's visibility, because a recycled
            // row may still carry the other style from its previous position.
            if (position == selectedPosition) {
                rankingHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_tab_selected));
                rankingHolder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rankingHolder.redLineView.setVisibility(View.VISIBLE);
            } else {
                rankingHolder.redLineView.setVisibility(View.INVISIBLE);
                rankingHolder.nameView.setTypeface(Typeface.DEFAULT);
                rankingHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_left_tag_text));
            }
            String rankName;
            if (LanguageUtils.isSimplified()) {
                rankName = ChineseConverter.toSimplified(ranking.title);
            } else {
                rankName = ChineseConverter.toTraditional(ranking.title);
            }
            rankingHolder.nameView.setText(rankName);
            rankingHolder.layout.setOnClickListener(new ItemClickListener(this, position, ranking, 2));
        }
    }

    public interface OnRankClickListener {

    }
}
