// Stand-in for a gms measurement flag factory with lazily created flag slots (Play services measurement internals).
package com.google.android.gms.internal.measurement;

/** Creates each flag on first use and keeps it in its slot, so later reads get the same flag. */
public final class FlagTable {
    private final PhenotypeFlag[] slots;

    public FlagTable(int size) {
        this.slots = new PhenotypeFlag[size];
    }

    /** A Long flag. */
    public PhenotypeFlag f(int slot, long defaultValue, String name) {
        return flag(slot, name, defaultValue);
    }

    /** A Boolean flag. */
    public PhenotypeFlag b(int slot, String name, boolean defaultValue) {
        return flag(slot, name, defaultValue);
    }

    private synchronized PhenotypeFlag flag(int slot, String name, Object defaultValue) {
        PhenotypeFlag flag = slots[slot];
        if (flag == null) {
            flag = new PhenotypeFlag(name, defaultValue);
            slots[slot] = flag;
        }
        return flag;
    }
}
