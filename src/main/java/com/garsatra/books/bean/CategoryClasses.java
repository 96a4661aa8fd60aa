package com.garsatra.books.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One class of the category page: class 0 lists major categories, the later ones list tags.
 */
public class CategoryClasses implements Serializable {
    public String classname;
    public List<CategoryBean> sorts;
}
