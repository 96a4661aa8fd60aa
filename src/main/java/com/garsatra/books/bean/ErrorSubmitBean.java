/*
 * Error report fields, all strings, left null until a caller sets them.
 */
package com.garsatra.books.bean;

public class ErrorSubmitBean {
    public String book_id;
    public String chapter_id;
    public String imei;
    public String app_name;
    public String extra;
    public String type;
}
