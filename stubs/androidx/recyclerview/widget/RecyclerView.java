// Stand-in for AndroidX RecyclerView (AAR only), keeping the obfuscated member names the code calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import recycling.ItemHolder;

public class RecyclerView extends ViewGroup {
    // Above zero while a layout or scroll pass runs (mLayoutOrScrollCounter).
    public int layoutOrScrollCounter;

    // Holders whose accessibility importance change waits for the layout pass to end.
    public final List<ItemHolder> p0 = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
    }

    // getChildViewHolderInt
    public static ItemHolder H(View child) {
        if (child == null) {
            return null;
        }
        synchronized (ItemHolder.HOLDERS) {
            return ItemHolder.HOLDERS.get(child);
        }
    }

    // isComputingLayout
    public boolean K() {
        return layoutOrScrollCounter > 0;
    }

    // exceptionLabel
    public String x() {
        return " " + super.toString() + ", context:" + getContext();
    }

    // attachViewToParent accessor
    public static void a(RecyclerView recyclerView, View child, int index, ViewGroup.LayoutParams params) {
        recyclerView.attachViewToParent(child, index, params);
    }

    // detachViewFromParent accessor
    public static void b(RecyclerView recyclerView, int index) {
        recyclerView.detachViewFromParent(index);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are stacked from the top, each at its measured size.
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
    }
}
