/*
 * Category classes held in two lists, male and female, of CategoryClasses.
 */
package com.garsatra.books.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryTags implements Serializable {
    public List<CategoryClasses> male;
    public List<CategoryClasses> female;
}
