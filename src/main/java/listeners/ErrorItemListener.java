/*
 * Click handler for an error-type row. It writes the row's type id to the hosting ErrorActivity
 * and redraws the list with one selected row.
 */
package listeners;

import android.view.View;

import com.garsatra.books.activity.ErrorActivity;
import com.garsatra.books.adapter.ErrorAdapter;
import com.garsatra.books.bean.ErrorBean;

/** An error type row: it becomes the only selected one and the report's type. */
public final class ErrorItemListener implements View.OnClickListener {
    public final ErrorAdapter adapter;
    public final ErrorBean error;
    public final int position;

    public ErrorItemListener(ErrorAdapter adapter, ErrorBean error, int position) {
        this.adapter = adapter;
        this.error = error;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((ErrorActivity) adapter.listener).selectedType = String.valueOf(error.id);
        // Each flag is set from the position, so exactly one row stays selected. Tapping position
        // 2 of 4 gives false, false, true, false.
        for (int i = 0; i < adapter.errors.size(); i++) {
            adapter.errors.get(i).isSelected = i == position;
        }
        // The whole list is rebound because the row selected before may be at any position.
        adapter.notifyDataSetChanged();
    }
}
