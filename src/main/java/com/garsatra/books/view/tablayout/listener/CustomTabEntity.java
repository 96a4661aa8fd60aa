package com.garsatra.books.view.tablayout.listener;

/**
 * One tab of a CommonTabLayout: its title and the drawable ids shown when selected or not.
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
