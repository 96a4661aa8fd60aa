package com.garsatra.books.view.page;

import java.util.ArrayList;
import java.util.List;

/**
 * One chapter as the reader shows it: its text, its state and, once laid out, its pages. A
 * chapter that is not FINISH has one empty page, on which the status is drawn.
 */
public class TxtChapter {

    public enum Status {
        LOADING,
        ERROR,
        FINISH
    }

    /** One screen of text: its lines (a paragraph's last line ends in '\n'). */
    public static final class TxtPage {
        public final TxtChapter txtChapter;
        public final int position;
        /** Offset of the first character in the chapter's text, to keep the place on re-layout. */
        public final int start;
        public final List<TxtLine> lines = new ArrayList<>();

        TxtPage(TxtChapter txtChapter, int position, int start) {
            this.txtChapter = txtChapter;
            this.position = position;
            this.start = start;
        }
    }

    public final int position;
    public final String title;
    /** The chapter text, or null while it is not on disk. */
    public final String text;
    public final List<TxtPage> pages = new ArrayList<>();
    private Status status;
    public String msg;

    public TxtChapter(int position, String title, String text, Status status) {
        this.position = position;
        this.title = title;
        this.text = text;
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
