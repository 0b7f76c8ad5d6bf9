// Stand-in for the gms measurement service: keeps the network results handed to it, newest last.
package measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MeasurementService {
    public final List<Object[]> results = Collections.synchronizedList(new ArrayList<>());

    public void handleNetworkResult(String tag, int status, Throwable error, byte[] body, Map<?, ?> headers) {
        results.add(new Object[] {tag, status, error, body, headers});
    }
}
