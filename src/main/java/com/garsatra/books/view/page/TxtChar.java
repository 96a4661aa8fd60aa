package com.garsatra.books.view.page;

/**
 * One character of a laid-out line (TxtLine).
 */
public class TxtChar {
    public char chardata;

    public TxtChar(char chardata) {
        this.chardata = chardata;
    }
}
