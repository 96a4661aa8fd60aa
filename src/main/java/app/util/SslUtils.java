/*
 * Builds TLS objects from the platform's default trust store: a trust manager is looked up first
 * and then wrapped into an SSL context whose socket factory is returned.
 */
package app.util;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {
    // Returns the platform's default X.509 trust manager
    public static X509TrustManager createTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates.
            factory.init((KeyStore) null);
            // The first X.509 manager found is returned; null when none exists or setup throws.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public static SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext instance = SSLContext.getInstance("SSL");
            // Null key managers mean no client certificate is offered; any failure is rethrown
            // unchecked.
            instance.init(null, new TrustManager[]{createTrustManager()}, new SecureRandom());
            return instance.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
