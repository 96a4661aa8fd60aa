/*
 * Carries a device id, an isAll flag and a data string.
 */
package com.garsatra.books.bean;

/**
 *差异上传的封装实体类
 */
public class UpBody {
    public String deviceId;
    public boolean isAll;
    public String data;
}
