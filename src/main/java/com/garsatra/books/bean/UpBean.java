/*
 * Pairs zs_id and chapter with a type, where UploadType defines ADD as 0 and REMOVE as 1.
 */
package com.garsatra.books.bean;

public class UpBean {
    public int type;
    public String zs_id;
    public int chapter;
    public interface UploadType {
        int ADD = 0;
        int REMOVE = 1;
    }
}
