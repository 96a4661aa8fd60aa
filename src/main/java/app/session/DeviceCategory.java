/*
 * Names three device categories, whose ordinals are 0, 1 and 2 in declaration order.
 */
package app.session;

public enum DeviceCategory {
    CTV, MOBILE, OTHER
}
