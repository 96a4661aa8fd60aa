package com.garsatra.books.bean;

/**
 * type 0 builds a store link from the package name; any other type uses url as sent.
 */
public class GlobalShareInfo {
    public String name;
    public String text;
    public int type;
    public String url;
}
