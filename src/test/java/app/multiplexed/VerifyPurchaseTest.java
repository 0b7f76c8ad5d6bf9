/*
 * Checks purchase verification against a loopback HTTP server that plays the Play Developer API,
 * reached through the system property zaltalin.androidpublisher.url. The server's handler records
 * each request and answers by the last path segment. "/good" gets a purchase JSON, "/garbled" gets
 * an unparseable body, and "/bad" gets a 400 with an error body. The test drives verifyPurchase
 * through DartSide.call with option maps from options, then checks both the results and the
 * recorded requests. The property must be set before the first call; it is cleared in finally, and
 * the server stopped, so later tests in the same JVM see neither.
 */
package app.multiplexed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import billing.DartSide;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** verifyPurchase (MultiCaseSuspendLambda kind 3) against a loopback Play Developer API the setting points at. */
@RunWith(RobolectricTestRunner.class)
public class VerifyPurchaseTest {
    @Test
    public void verifiesAgainstTheDeveloperApi() throws Exception {
        List<String> requests = new ArrayList<>();
        // Port 0 asks the system for any free port; the port actually bound is read back from
        // getAddress() when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Each entry is the path, a space, then the Authorization header value, which getFirst
            // gives as null when the header is absent; the assertions on requests.get(0) and
            // requests.size() read this list.
            requests.add(path + " " + exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = (path.endsWith("/good") ? "{\"orderId\":\"GPA.7\",\"purchaseState\":0,\"acknowledgementState\":1}"
                    : path.endsWith("/garbled") ? "{orderId:" : "{\"error\":\"invalid token\"}").getBytes(StandardCharsets.UTF_8);
            // Only a path ending in /bad gets 400, while /garbled gets 200 with a truncated body,
            // so the two failures reach the client by different routes and are then expected to
            // give one code.
            exchange.sendResponseHeaders(path.endsWith("/bad") ? 400 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("zaltalin.androidpublisher.url",
                "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort());
        try {
            DartSide dart = new DartSide(null);
            Object verified = dart.call("verifyPurchase", options("good", true));
            assertTrue(String.valueOf(verified), String.valueOf(verified).matches("\\{.*\"orderId\":\"GPA.7\".*"));
            // The expected path shows how options map onto the request: the packageName,
            // purchases/subscriptions because isSub is true, productId vip, then tokens/ and the
            // token, with accessToken sent as a Bearer header.
            assertEquals("/androidpublisher/v3/applications/com.example.app/purchases/subscriptions/vip/tokens/good Bearer at-1", requests.get(0));
            String failed = DartSide.code(dart.call("verifyPurchase", options("bad", false)));
            // A 400 answer and a 200 answer with broken JSON must give the same error code; the
            // next assertion checks its prefix.
            assertEquals(failed, DartSide.code(dart.call("verifyPurchase", options("garbled", false))));
            assertTrue(failed, failed.startsWith("purchase-verification-failed"));
            // With accessToken left out, the call is refused before any request is made, which the
            // final count of 3 (good, bad, garbled) confirms.
            assertEquals("service-error: Billing error (Google Play validation requires packageName, purchaseToken, and accessToken)",
                    DartSide.code(dart.call("verifyPurchase", Map.of("packageName", "com.example.app", "purchaseToken", "t"))));
            assertEquals(3, requests.size());
        } finally {
            server.stop(0);
            System.clearProperty("zaltalin.androidpublisher.url");
        }
    }

    private static Map<String, Object> options(String token, boolean subscription) {
        return Map.of("packageName", "com.example.app", "purchaseToken", token, "accessToken", "at-1", "productId", "vip", "isSub", subscription);
    }
}
