/*
 * Serializable list of ErrorBean types, each carrying an id and a desc.
 */
package com.garsatra.books.bean;

import java.io.Serializable;
import java.util.List;

public class ErrorList implements Serializable {
    public List<ErrorBean> types;
}
