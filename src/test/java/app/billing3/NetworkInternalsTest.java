/*
 * Exercises two network internals end to end: an HTTP/2 frame loop driven over in-memory streams,
 * and the conversion of a live TLS session into an okhttp Handshake. Frames are built by a small
 * encoder and joined into one input stream. That stream is fed through ContinuationRunner into an
 * Http2Session, whose replies land in a byte buffer the test compares byte for byte. The TLS test
 * generates a throwaway EC key pair with the JDK's keytool, serves it on a loopback socket and
 * checks the client's negotiated session.
 */
package app.billing3;

import static org.junit.Assert.*;

import app.billing.ArrayUtilsKt;
import http2.FrameReader;
import http2.Http2Session;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;
import okhttp3.Handshake;
import okhttp3.internal.http2.ErrorCode;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The HTTP/2 frame loop (ContinuationRunner default kind) and the TLS handshake capture. */
public class NetworkInternalsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds one HTTP/2 frame: a 9-byte header followed by the payload. The header is a zero high
     * byte plus a 16-bit length (together the 24-bit length field), then the type, the flags and a
     * stream id of 0, so the 8-byte ping becomes a 17-byte frame.
     */
    private static byte[] frame(int type, int flags, byte[] payload) {
        return ByteBuffer.allocate(9 + payload.length).put((byte) 0).putShort((short) payload.length)
                .put((byte) type).put((byte) flags).putInt(0).put(payload).array();
    }

    /**
     * Joins the frames into a single input and runs the loop over it to completion. Replies go to
     * out, and the session is returned so tests can read what it recorded.
     */
    private static Http2Session run(ByteArrayOutputStream out, byte[]... frames) {
        ByteArrayOutputStream in = new ByteArrayOutputStream();
        Arrays.stream(frames).forEach(in::writeBytes);
        Http2Session session = new Http2Session(out);
        new ContinuationRunner(session, new FrameReader(new ByteArrayInputStream(in.toByteArray()), session), 7, false).invoke();
        return session;
    }

    @Test
    public void frameLoopClosesWithNamedCode() {
        byte[] ping = {1, 2, 3, 4, 5, 6, 7, 8};
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The peer's SETTINGS carries identifier 3 with value 100, which the session records as
        // one map entry. The GOAWAY names last stream 5 with error code 0.
        Http2Session session = run(written, frame(4, 0, new byte[] {0, 3, 0, 0, 0, 100}), frame(6, 0, ping),
                frame(7, 0, new byte[] {0, 0, 0, 5, 0, 0, 0, 0}));
        assertEquals(Collections.singletonMap(3, 100), session.peerSettings);
        assertEquals(ErrorCode.NO_ERROR, session.closeCode);
        // Written back: SETTINGS ack, PING ack with the same payload, then GOAWAY(last stream 5, NO_ERROR).
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        Arrays.asList(frame(4, 1, new byte[0]), frame(6, 1, ping), frame(7, 0, new byte[] {0, 0, 0, 5, 0, 0, 0, 0})).forEach(expected::writeBytes);
        assertArrayEquals(expected.toByteArray(), written.toByteArray());

        // No SETTINGS preface: the loop closes with PROTOCOL_ERROR.
        Http2Session empty = run(new ByteArrayOutputStream());
        assertEquals(ErrorCode.PROTOCOL_ERROR, empty.closeCode);
        // The reason text is kept in closeCause alongside the code.
        assertEquals("Required SETTINGS preface not received", empty.closeCause.getMessage());
    }

    @Test
    public void handshakeOfLocalTlsSession() throws Exception {
        // The keystore lives in the per-test temporary folder, so each run generates a fresh key
        // pair valid for one day.
        File store = new File(folder.getRoot(), "server.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "local",
                "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=localhost", "-validity", "1", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", "secret", "-keypass", "secret").redirectErrorStream(true).start();
        // Fails rather than hangs if keytool does not finish within a minute; exit value 0 means
        // the keystore was written.
        assertTrue(keytool.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, keytool.exitValue());
        KeyStore keys = KeyStore.getInstance(store, "secret".toCharArray());
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "secret".toCharArray());
        SSLContext server = SSLContext.getInstance("TLS");
        server.init(keyManagers.getKeyManagers(), null, null);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same keystore doubles as the client's trust store, so the self-signed certificate is
        // accepted without any CA.
        trust.init(keys);
        SSLContext client = SSLContext.getInstance("TLS");
        // The client gets no key managers, which is why its local certificate list comes back
        // empty below.
        client.init(null, trust.getTrustManagers(), null);
        // Port 0 picks a free ephemeral port on loopback, and a backlog of one is enough for the
        // single client.
        try (SSLServerSocket listener = (SSLServerSocket) server.getServerSocketFactory().createServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            CompletableFuture<Void> served = CompletableFuture.runAsync(() -> {
                try (SSLSocket accepted = (SSLSocket) listener.accept()) {
                    accepted.startHandshake();
                    // Blocks until the client closes its socket, which keeps the server side of
                    // the session open while the client inspects it. I/O errors at either step are
                    // ignored.
                    accepted.getInputStream().read();
                } catch (IOException ignored) {
                }
            });
            try (SSLSocket socket = (SSLSocket) client.getSocketFactory().createSocket(InetAddress.getLoopbackAddress(), listener.getLocalPort())) {
                socket.startHandshake();
                Handshake handshake = ArrayUtilsKt.handshakeCipherSuite(socket.getSession());
                assertEquals(socket.getSession().getProtocol(), handshake.tlsVersion().javaName());
                assertEquals(socket.getSession().getCipherSuite(), handshake.cipherSuite().javaName());
                assertEquals(keys.getCertificate("local"), handshake.peerCertificates().get(0));
                assertEquals(Collections.emptyList(), handshake.localCertificates());
            }
            // Waits at most ten seconds for the server thread, which ends once the client's close
            // lets its read return.
            served.get(10, TimeUnit.SECONDS);
        }
        // A session that never shook hands names no suite.
        assertEquals("cipherSuite == SSL_NULL_WITH_NULL_NULL",
                assertThrows(IOException.class, () -> ArrayUtilsKt.handshakeCipherSuite(client.createSSLEngine().getSession())).getMessage());
    }
}
