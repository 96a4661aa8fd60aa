package app.foreground;

/** The clock OmidSessionManager holds. */
public class SessionClock {
}
