package app.device;

/** Output-device status of a CTV, as an unboxed enum value (ordinal + 1); 2 = unknown. */
public class DeviceState {
    public static int outputStatus = 2;
}
