/*
 * A Serializable holder for a single list of hot-word strings.
 */
package com.garsatra.books.bean;

import java.io.Serializable;
import java.util.List;

public class HotWordsList implements Serializable {
    public List<String> hotWords;
}
