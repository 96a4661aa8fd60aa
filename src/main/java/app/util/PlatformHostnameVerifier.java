package app.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PlatformHostnameVerifier implements HostnameVerifier {
    // Captured before INSTANCE exists, so it can never refer back to this class
    private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    public static final PlatformHostnameVerifier INSTANCE = new PlatformHostnameVerifier();

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession session) {
        // Delegates to the default captured at class load, so a later setDefaultHostnameVerifier
        // call has no effect here.
        return DEFAULT_VERIFIER.verify(hostname, session);
    }
}
