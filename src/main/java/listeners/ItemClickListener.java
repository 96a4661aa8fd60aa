package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsatra.books.activity.ErrorActivity;
import com.garsatra.books.activity.RankingActivity;
import com.garsatra.books.adapter.CategoryRightAdapter;
import com.garsatra.books.adapter.FeedbackAdapter;
import com.garsatra.books.adapter.RankAdapter;
import com.garsatra.books.bean.ErrorBean;
import com.garsatra.books.fragment.CategoryChildFragment;

/**
 * Handles row selection for three adapters: kind 0 for category tabs, kind 1 for feedback items,
 * and any other kind for rank lists. The three-argument constructor always fixes kind 1.
 */
public final class ItemClickListener implements View.OnClickListener {

    // The type of item click listener
    public final int kind;
    // The adapter
    public final Object adapter;
    // The position
    public final int position;
    // The data
    public final Object data;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, Object data, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                CategoryRightAdapter adapter = (CategoryRightAdapter) this.adapter;
                // selectedIndex is set before notifyDataSetChanged so rebinding draws the new
                // highlight. The pager then moves to the same index.
                adapter.selectedIndex = position;
                adapter.notifyDataSetChanged();
                CategoryChildFragment fragment = (CategoryChildFragment) adapter.listener;
                fragment.viewPager.setCurrentItem(position);
                fragment.reportCategoryShow();
                break;
            case 1:
                FeedbackAdapter feedbackAdapter = (FeedbackAdapter) this.adapter;
                ErrorBean bean = (ErrorBean) data;
                ErrorActivity errorActivity = (ErrorActivity) feedbackAdapter.listener;
                // selectedType is taken from the bean's id, not from the row position.
                errorActivity.selectedType = String.valueOf(bean.id);
                FeedbackAdapter errorAdapter = errorActivity.feedbackAdapter;
                // After the loop, only the item at the clicked position is selected. If position lies
                // outside the list, no item stays selected.
                for (int i = 0; i < errorAdapter.errors.size(); i++) {
                    ErrorBean item = errorAdapter.errors.get(i);
                    if (position == i) {
                        item.isSelected = true;
                    } else {
                        item.isSelected = false;
                    }
                }
                errorAdapter.notifyDataSetChanged();
                break;
            default:
                RankAdapter rankAdapter = (RankAdapter) this.adapter;
                rankAdapter.selectedPosition = position;
                rankAdapter.notifyDataSetChanged();
                RankingActivity rankingActivity = (RankingActivity) rankAdapter.listener;
                // The rank index is paired with whichever page the pager currently shows. That
                // same page is then reported.
                rankingActivity.postRankingEvent(rankingActivity.viewPager.getCurrentItem(), position);
                rankingActivity.reportRankShow(rankingActivity.viewPager.getCurrentItem());
                break;
        }
    }

    public ItemClickListener(FeedbackAdapter adapter, ErrorBean data, int position) {
        this.kind = 1;
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

}
