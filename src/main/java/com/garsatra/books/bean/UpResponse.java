/*
 * Reply with an ok flag, an int code and an int msg.
 */
package com.garsatra.books.bean;

/**
 *差异上传的封装的返回实体类
 */
public class UpResponse {
    public boolean ok;
    public int code;
    public int msg;
}
