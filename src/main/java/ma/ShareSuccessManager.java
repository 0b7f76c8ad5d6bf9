package ma;

import java.util.concurrent.atomic.AtomicBoolean;

/** share_plus's ShareSuccessManager: the pending Dart reply (a) and whether it was answered (b). */
public class ShareSuccessManager {
    public Object a;
    public final AtomicBoolean b = new AtomicBoolean(true);
}
