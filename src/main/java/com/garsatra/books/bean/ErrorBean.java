package com.garsatra.books.bean;

import java.io.Serializable;

public class ErrorBean implements Serializable {
    public int id;
    public String desc;
    // set by the screen only
    public boolean isSelected;
}
