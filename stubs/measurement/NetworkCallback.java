// Stand-in for gms measurement's network-result callback (the upload response of an analytics batch).
package measurement;

import java.util.Map;

public interface NetworkCallback {
    void onNetworkResult(String tag, int status, Throwable error, byte[] body, Map<?, ?> headers);
}
