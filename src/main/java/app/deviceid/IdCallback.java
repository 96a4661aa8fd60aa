/*
 * Receives an identifier lookup's result: an error message, or an identifier with a flag.
 */
package app.deviceid;

public interface IdCallback {
    void onError(String error);

    void onSuccess(String id, boolean enabled);
}
