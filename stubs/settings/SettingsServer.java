// Stand-in for the Firebase/Crashlytics settings server: a loopback HTTPS server that answers every GET
// with a set status and body and keeps the requests it got. Point clients at authority(); trust it via clientSocketFactory().
package settings;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public final class SettingsServer implements AutoCloseable {
    // PKCS12 key store (password "changeit"): a self-signed EC key for CN=localhost, SAN dns:localhost.
    private static final String KEY_STORE = ""
            + "MIIEAAIBAzCCA6oGCSqGSIb3DQEHAaCCA5sEggOXMIIDkzCCASoGCSqGSIb3DQEHAaCCARsEggEXMIIBEzCCAQ8GCyqGSIb3DQEM"
            + "CgECoIG9MIG6MGYGCSqGSIb3DQEFDTBZMDgGCSqGSIb3DQEFDDArBBROwc0LsYOKjWzjCyJUKjZu8/xszgICJxACASAwDAYIKoZI"
            + "hvcNAgkFADAdBglghkgBZQMEASoEEIJWRRIlut63/x/vBQKT+AIEUD+Od6yBBUsTUnYI+yxYBAiMLHzjjS4bUVKLrLe9YyS2ibig"
            + "AY5gqfuMDLYCHwhj3BGyXm2k8OhiDVUykHaGtK4s8PTIPWjXyKSejlNecxCdMUAwGwYJKoZIhvcNAQkUMQ4eDABzAGUAcgB2AGUA"
            + "cjAhBgkqhkiG9w0BCRUxFAQSVGltZSAxNzk3NDA1Mzc1MDkzMIICYQYJKoZIhvcNAQcGoIICUjCCAk4CAQAwggJHBgkqhkiG9w0B"
            + "BwEwZgYJKoZIhvcNAQUNMFkwOAYJKoZIhvcNAQUMMCsEFHZF/axJiFg2zu4zpcan+5sAXtg8AgInEAIBIDAMBggqhkiG9w0CCQUA"
            + "MB0GCWCGSAFlAwQBKgQQeetoboGh2KZW5GROpxDHD4CCAdCfGuIfL2eQtYHNYi0/1dN7RDdPunSvUhLHPLq4iFXeTsNNAvBYDiPX"
            + "QEgDhYFre9S9CjKPd3U0OUFaMxM0uWdmw1kgFb8RVlKrFr1r4B2fXHRG3OnHN5rY/lcCojhxKbhTNNtqhBNFN8Rw60J77nFQjmqd"
            + "ylpcxUXbNs3WA9qYud1AcSvUfLg0lsTj9/yYWjvGXRUfGFXxQnI8+tP7dBuJ1wJOFEI0wSJZehibfzMX5ECUMoxJWFBiqvuPe2ue"
            + "0htcqO9ClrOP9H1ufWjkfeGx8jwtuuzlul//p5axF3g41+Q/TAK3WHRxcR29zRG8kQ+Xz8CNKQHHpGklLjJ1oxMSjfC7F24otev0"
            + "KqgCe2vZC5z0qa+vx3leiwDh2vyO6xDvsyGrXy7tZC+d/eUdagYCkShvKPmmMqsd92RsL/Cukqc+s9hIOjSP5DxtMdYzzq7s3DYU"
            + "47qEgpY31FXGrE88BLASBMwLQNm1Z6NhtWcxM5v3N/DhvZGnUqFcAQI9mDPsBsQ9G0N4YN0dxPzaeXNHCb02BMOd7smwrzGW0BOx"
            + "265b0wCfaadVbJbQiQXHlX6jl94SdMwIZFYcVH3ZNd/fW7gkS9oplg9G+Ds97OFaJDBNMDEwDQYJYIZIAWUDBAIBBQAEICG32+fn"
            + "+Y+d+csuxnbnRnmsF883/Xt7a1Ju5pXqa8YPBBQ3trY32inD0fTqLJD8kFsUjpxw+QICJxA=";

    /** Each request as "GET <path and query>" followed by its headers, "name: value". */
    public final List<List<String>> requests = Collections.synchronizedList(new ArrayList<>());
    public volatile int status;
    public volatile String body;
    private final HttpsServer server;
    private final KeyStore keyStore;

    public SettingsServer(int status, String body) throws IOException, GeneralSecurityException {
        this.status = status;
        this.body = body;
        keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(new ByteArrayInputStream(Base64.getDecoder().decode(KEY_STORE)), "changeit".toCharArray());
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        // Any method on any path reaches this handler and gets the same status and body, whereas
        // the real settings service answers according to the request it gets.
        server.createContext("/", exchange -> {
            List<String> request = new ArrayList<>();
            request.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            exchange.getRequestHeaders().forEach((name, values) -> {
                for (String value : values) {
                    request.add(name + ": " + value);
                }
            });
            requests.add(request);
            byte[] bytes = this.body == null ? new byte[0] : this.body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(this.status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** host:port to put in a URL; the host name is localhost, which the certificate names. */
    public String authority() {
        return "localhost:" + server.getAddress().getPort();
    }

    /** A socket factory that trusts this server's certificate (e.g. for HttpsURLConnection.setDefaultSSLSocketFactory). */
    public SSLSocketFactory clientSocketFactory() throws GeneralSecurityException {
        // The real service presents a certificate that chains to a public authority, but this
        // server's is self-signed, so clients fail the handshake unless they use this socket
        // factory.
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trust.getTrustManagers(), null);
        return context.getSocketFactory();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
