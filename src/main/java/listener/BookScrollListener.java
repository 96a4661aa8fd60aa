package listener;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/** Book lists: cover loading pauses while the list scrolls and resumes when it stops. */
public class BookScrollListener extends RecyclerView.OnScrollListener {
    public final Fragment fragment;

    public BookScrollListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Glide.with(fragment).resumeRequests();
        } else {
            Glide.with(fragment).pauseRequests();
        }
    }
}
