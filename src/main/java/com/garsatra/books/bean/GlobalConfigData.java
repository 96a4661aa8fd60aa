/*
 * Wrapper that holds one GlobalConfigBean under the field data.
 */
package com.garsatra.books.bean;

public class GlobalConfigData {
    public GlobalConfigBean data;
}
