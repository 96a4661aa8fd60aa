package com.garsatra.books.data;

/**
 * A book's saved reading position: the chapter and the start/end positions in it.
 */
public class ReadProgress {
    public final int lastChapter;
    public final int startPosition;
    public final int endPosition;

    public ReadProgress(int lastChapter, int startPosition, int endPosition) {
        this.lastChapter = lastChapter;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }
}
