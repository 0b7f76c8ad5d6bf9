// Stand-in for OkHttp's TlsVersion.Companion under the name the code uses.
package app.billing;

import okhttp3.TlsVersion;

final class TlsVersions {
    private TlsVersions() {
    }

    static TlsVersion forJavaName(String javaName) {
        return TlsVersion.forJavaName(javaName);
    }
}
