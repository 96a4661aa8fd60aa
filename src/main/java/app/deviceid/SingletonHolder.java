/*
 * Holds a single shared instance of itself in a static field.
 */
package app.deviceid;

public final class SingletonHolder {
    public static SingletonHolder instance;
}
