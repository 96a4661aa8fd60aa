/*
 * Carries an identifier string as an IdResult in its public value field.
 */
package app.deviceid;

public final class IdValue extends IdResult {
    public String value;

    public IdValue(String value) {
        this.value = value;
    }
}
