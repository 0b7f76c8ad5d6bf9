// Stand-in for the ClientCertRequest the WebView provider hands to WebViewClient.onReceivedClientCertRequest
// (a TLS server asking for a client certificate); it keeps how the app answered.
package app.webkit;

import android.webkit.ClientCertRequest;

import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public final class PendingClientCertRequest extends ClientCertRequest {
    private final String host;
    private final int port;
    /** "proceed <key algorithm> <chain length>", "ignore", "cancel", or null while unanswered. */
    public String answer;

    public PendingClientCertRequest(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public String[] getKeyTypes() {
        return null;
    }

    @Override
    public Principal[] getPrincipals() {
        return null;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public void proceed(PrivateKey privateKey, X509Certificate[] chain) {
        answer = "proceed " + privateKey.getAlgorithm() + " " + chain.length;
    }

    @Override
    public void ignore() {
        answer = "ignore";
    }

    @Override
    public void cancel() {
        answer = "cancel";
    }
}
