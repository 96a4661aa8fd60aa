/*
 * Public-field record of update settings, with two int fields and eight string fields, none given
 * defaults.
 */
package com.garsatra.books.bean;

/**
 * App全局更新配置
 */
public class GlobalUpdateBean {
    public int up_type;
    public int up_vc;
    public String up_vn;
    public String up_applink;

    public String up_appname;
    public String up_url;
    public String up_info;
    public String tts_appid;
    public String tts_secret;
    public String tts_appkey;
}
