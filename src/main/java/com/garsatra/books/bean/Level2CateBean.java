/*
 * Pairs the major string with the mins list of strings; Serializable.
 */
package com.garsatra.books.bean;

import java.io.Serializable;
import java.util.List;

public class Level2CateBean implements Serializable {
    public String major;
    public List<String> mins;
}
