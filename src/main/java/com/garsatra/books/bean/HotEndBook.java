/*
 * Nests a list of HotBookDetail records inside data, so reaching them takes data.list.
 */
package com.garsatra.books.bean;

import java.util.List;

public class HotEndBook {
    public HotEndBookData data;

    public static class HotEndBookData {
        public List<HotBookDetail> list;
    }
}
