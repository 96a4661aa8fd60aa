/*
 * Title and link have no setters, so outside code can fill them only by reflection.
 */
package com.garsatra.books.bean;

public class Chapter {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
