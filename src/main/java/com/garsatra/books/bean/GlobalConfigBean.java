/*
 * Groups a GlobalUpdateBean, a GlobalShareInfo, and ad, praise and tts settings as public fields.
 */
package com.garsatra.books.bean;

/**
 * 全局配置的实体类
 */
public class GlobalConfigBean {
    public GlobalUpdateBean app_info;
    public boolean praise_show;
    public int pre_show_ad;

    public int read_ad_close;
    public int read_ad_page;
    public String tts_res;
    public GlobalShareInfo share_info;

}
