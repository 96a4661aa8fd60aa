package app.callbacks;

/** Marker of the OMID session callbacks (OmidSessionManager). */
public interface SessionCallback {
}
