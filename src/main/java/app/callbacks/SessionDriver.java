package app.callbacks;

/** Type of OmidSessionManager.sessionDriver. */
public interface SessionDriver {
}
