/*
 * Shows a list of ErrorBean rows, each with its description in simplified or traditional script as
 * LanguageUtils chooses, and a selected state mirrored on the row and its radio button. The list
 * is assigned straight to the public errors field, and a null list counts as zero rows. Taps go to
 * an ErrorItemListener that receives this adapter, the bean and its position.
 */
package com.garsatra.books.adapter;

import convert.ChineseConverter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LanguageUtils;

import com.garsatra.books.bean.ErrorBean;
import com.garsatra.books.holder.ErrorHolder;
import com.ddyd.nbsdbxyh.R;

import listeners.ErrorItemListener;

import ui.ViewInflater;

import java.util.List;

public class ErrorAdapter extends RecyclerView.Adapter {
    public List<ErrorBean> errors;
    public OnErrorClickListener listener;

    public ErrorAdapter(OnErrorClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return errors == null ? 0 : errors.size();
    }

    /**
     * Left empty because RecyclerView binds through the payload overload below. That overload's
     * default implementation is what would call this one, and the override here does not.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_error, parent, false);
        return new ErrorHolder(view);
    }

    /**
     * Payloads are not read, so every bind, partial or full, rewrites the whole row. Because rows
     * are recycled, the text, both selected flags and the click listener are all set here each
     * time.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        ErrorHolder errorHolder = (ErrorHolder) holder;
        ErrorBean error = errors.get(position);
        if (error != null) {
            String desc;
            if (LanguageUtils.isSimplified()) {
                desc = ChineseConverter.toSimplified(error.desc);
            } else {
                desc = ChineseConverter.toTraditional(error.desc);
            }
            errorHolder.errorView.setText(desc);
            errorHolder.layout.setSelected(error.isSelected);
            errorHolder.radioButton.setSelected(error.isSelected);
            errorHolder.layout.setOnClickListener(new ErrorItemListener(this, error, position));
        }
    }

    public interface OnErrorClickListener {

    }
}
