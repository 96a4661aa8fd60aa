package app.tracking;

/** Owner of a tracked view in the OMID island (ViewTrackingInfo). */
public class HostInfo {
}
