/*
 * Hot book data whose nested HotBookData holds two HotBookDetail lists, list_hot and list_over,
 * Serializable like the outer class.
 */
package com.garsatra.books.bean;

import java.io.Serializable;
import java.util.List;

public class HotBook implements Serializable {
    public HotBookData data;

    public static class HotBookData implements Serializable {
        public List<HotBookDetail> list_hot;
        public List<HotBookDetail> list_over;
    }
}
