/*
 * Reads fields of a platform SslCertificate for Pigeon, with one method for each
 * SslCertificateMessageHandler index. Dates are turned into milliseconds since the epoch, and
 * missing values come back as null.
 */
package webview;

import android.net.http.SslCertificate;
import android.os.Build;
import com.google.android.gms.internal.measurement.ProxyApiRegistrar;
import java.security.cert.X509Certificate;

/** Pigeon SslCertificate api with the platform implementation. */
public class SslCertificateApi {
    public final ProxyApiRegistrar registrar;

    public SslCertificateApi(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }

    public SslCertificate.DName getIssuedBy(SslCertificate certificate) {
        return certificate.getIssuedBy();
    }

    public SslCertificate.DName getIssuedTo(SslCertificate certificate) {
        return certificate.getIssuedTo();
    }

    public Long getValidNotAfterMsSinceEpoch(SslCertificate certificate) {
        java.util.Date date = certificate.getValidNotAfterDate();
        // A certificate without this date yields null instead of throwing.
        return date == null ? null : date.getTime();
    }

    public Long getValidNotBeforeMsSinceEpoch(SslCertificate certificate) {
        java.util.Date date = certificate.getValidNotBeforeDate();
        return date == null ? null : date.getTime();
    }

    public X509Certificate getX509Certificate(SslCertificate certificate) {
        // SslCertificate.getX509Certificate exists only from API level 29, so older devices get
        // null.
        return Build.VERSION.SDK_INT >= 29 ? certificate.getX509Certificate() : null;
    }
}
