/*
 * Opens the book list for a tag when a tag on the book-info screen is tapped. It reports the click
 * with the raw tag text, converts the tag with ChineseConverter, and starts TagBooksActivity with
 * the converted tag and the activity's gender flag. Drag, cross and long-click events are accepted
 * but ignored.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.garsatra.books.activity.BookInfoActivity;
import com.garsatra.books.activity.TagBooksActivity;
import com.garsatra.books.view.androidtagview.TagView;

import app.analytics.AnalyticsHelper;
import convert.ChineseConverter;

public class BookTagClickListener implements TagView.OnTagClickListener {

    public final BookInfoActivity activity;

    public BookTagClickListener(BookInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagClick(int i, String key) {
        AnalyticsHelper.reportEventWithThreePairs("book_info_click", "book_id", activity.bookId, "book_name", activity.bookName, "click_fun", "tag_" + key);
        Activity context = activity;
        // Analytics gets the raw tag text, while the started screen gets the converted one.
        String tag = ChineseConverter.convert(key);
        boolean isMale = activity.isMale;
        Intent intent = new Intent(context, TagBooksActivity.class);
        intent.putExtra("key_tag", tag);
        intent.putExtra("key_gender", isMale);
        context.startActivity(intent);
    }

    @Override
    public void onSelectedTagDrag(int i, String str) {
    }

    @Override
    public void onTagCrossClick(int i) {
    }

    @Override
    public void onTagLongClick(int i, String str) {
    }

}
