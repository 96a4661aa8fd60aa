/*
 * Shows ErrorBean descriptions converted to simplified or traditional script per LanguageUtils,
 * and marks the text view selected when the bean is selected. The errors field is set directly,
 * and a null list yields zero rows. Row taps go to an ItemClickListener built with this adapter,
 * the bean and its position.
 */
package com.garsatra.books.adapter;

import convert.ChineseConverter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LanguageUtils;

import com.garsatra.books.bean.ErrorBean;
import com.garsatra.books.holder.FeedbackHolder;
import com.ddyd.nbsdbxyh.R;

import ui.ViewInflater;

import listeners.ItemClickListener;

import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter {
    public List<ErrorBean> errors;
    public OnFeedbackClickListener listener;

    public FeedbackAdapter(OnFeedbackClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return errors == null ? 0 : errors.size();
    }

    /**
     * Kept empty because RecyclerView calls the payload overload below, which does the binding
     * without delegating here.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_feedback, parent, false);
        return new FeedbackHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        FeedbackHolder feedbackHolder = (FeedbackHolder) holder;
        ErrorBean error = errors.get(position);
        if (error != null) {
            String desc;
            if (LanguageUtils.isSimplified()) {
                desc = ChineseConverter.toSimplified(error.desc);
            } else {
                desc = ChineseConverter.toTraditional(error.desc);
            }
            feedbackHolder.errorView.setText(desc);
            // Unlike ErrorAdapter, only the text view carries the selected state here, and the row
            // layout is left untouched.
            feedbackHolder.errorView.setSelected(error.isSelected);
            feedbackHolder.layout.setOnClickListener(new ItemClickListener(this, error, position));
        }
    }

    public interface OnFeedbackClickListener {

    }
}
