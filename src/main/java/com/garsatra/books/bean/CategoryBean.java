/*
 * A category's name and cover; Serializable, as the CategoryClasses holding it is.
 */
package com.garsatra.books.bean;

import java.io.Serializable;

public class CategoryBean implements Serializable {
    public String name;
    public String cover;
}
