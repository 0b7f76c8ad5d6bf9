package storage;

import android.content.Context;

/** The process-wide store StoreHolder creates once; it keeps the application context. */
public class ContextStore {
    public final Context context;
    public final byte mode;

    public ContextStore(Context context, byte mode) {
        this.context = context;
        this.mode = mode;
    }
}
