package app.deviceid;

/** Base type of an identifier result (IdValue). */
public abstract class IdResult {
}
