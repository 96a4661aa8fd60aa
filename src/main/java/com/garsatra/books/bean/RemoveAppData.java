/*
 * Nests a list of strings under data, reached as data.list; both the outer and the nested class
 * are Serializable.
 */
package com.garsatra.books.bean;

import java.io.Serializable;
import java.util.List;

public class RemoveAppData implements Serializable {
    public RemoveAppList data;

    public static class RemoveAppList implements Serializable {
        // package names
        public List<String> list;
    }
}
