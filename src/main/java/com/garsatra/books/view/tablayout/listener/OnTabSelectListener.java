/*
 * Callbacks for CommonTabLayout taps: onTabSelect for a tab other than the current one, after
 * marking, and onTabReselect for the current tab.
 */
package com.garsatra.books.view.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
