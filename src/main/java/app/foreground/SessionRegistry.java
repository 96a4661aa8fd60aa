/*
 * Keeps two lists of tracked views, one of all sessions and one of active sessions, behind a
 * shared INSTANCE, and hands out read-only views of them.
 */
package app.foreground;

import app.tracking.TrackedView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class SessionRegistry {

    public static SessionRegistry INSTANCE = new SessionRegistry();

    public final ArrayList<TrackedView> allSessions = new ArrayList<>();

    public final ArrayList<TrackedView> activeSessions = new ArrayList<>();


    public Collection<TrackedView> getActiveSessions() {
        // The returned view follows later changes to the list, but callers cannot modify it.
        return Collections.unmodifiableCollection(activeSessions);
    }

    public Collection<TrackedView> getAllSessions() {
        return Collections.unmodifiableCollection(allSessions);
    }

    public boolean hasActiveSessions() {
        return activeSessions.size() > 0;
    }

}
