// Stand-in for AndroidX RecyclerView.ViewHolder (AAR only).
package recycling;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class ItemHolder {
    static final int FLAG_IGNORE = 128;
    public static final int FLAG_TMP_DETACHED = 256;

    // Holder of each item view (the real class keeps it in the child's LayoutParams).
    public static final Map<View, ItemHolder> HOLDERS = new WeakHashMap<>();

    public final View itemView;
    // Accessibility importance to apply once layout ends; -1 when none is waiting.
    public int pendingImportance = -1;
    // Importance the view had before it was hidden.
    public int savedImportance;
    public int flags;

    public ItemHolder(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
        synchronized (HOLDERS) {
            HOLDERS.put(itemView, this);
        }
    }

    public boolean isTmpDetached() {
        return (flags & FLAG_TMP_DETACHED) != 0;
    }

    public boolean shouldIgnore() {
        return (flags & FLAG_IGNORE) != 0;
    }

    public void addFlags(int flags) {
        this.flags |= flags;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ItemHolder{" + Integer.toHexString(hashCode()));
        if (isTmpDetached()) {
            sb.append(" tmpDetached");
        }
        if (shouldIgnore()) {
            sb.append(" ignored");
        }
        return sb.append("}").toString();
    }
}
