/*
 * Bridges Pigeon calls to the platform ClientCertRequest. Each method forwards directly to the
 * request it is given, and ClientCertRequestHandler picks which method runs by its index.
 */
package webview;

import android.webkit.ClientCertRequest;
import com.google.android.gms.internal.measurement.ProxyApiRegistrar;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.List;

/** Pigeon ClientCertRequest api with the platform implementation. */
public class ClientCertRequestApi {
    public final ProxyApiRegistrar registrar;

    public ClientCertRequestApi(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }

    public void cancel(ClientCertRequest request) {
        request.cancel();
    }

    public void ignore(ClientCertRequest request) {
        request.ignore();
    }

    public void proceed(ClientCertRequest request, PrivateKey privateKey, List<X509Certificate> chain) {
        // The platform call takes an array, so the list is copied into one; the zero-length
        // argument lets toArray size it, so a two-certificate chain yields a two-element array.
        request.proceed(privateKey, chain.toArray(new X509Certificate[0]));
    }
}
