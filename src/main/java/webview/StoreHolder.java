/*
 * Lazily builds one ContextStore on the first request and returns that cached instance on later
 * calls, with creation guarded by a lock on INSTANCE.
 */
package webview;

import android.content.Context;

import storage.ContextStore;

public final class StoreHolder {
  public static final StoreHolder INSTANCE = new StoreHolder();

  public ContextStore store = null;

  public static ContextStore getStore(Context context) {
    synchronized (INSTANCE) {
      if (INSTANCE.store == null) {
        Context applicationContext =
            context.getApplicationContext() != null ? context.getApplicationContext() : context;
        INSTANCE.store = new ContextStore(applicationContext, (byte) 0);
      }
      return INSTANCE.store;
    }
  }
}
