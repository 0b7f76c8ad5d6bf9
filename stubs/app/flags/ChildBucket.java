// Stand-in for AndroidX RecyclerView's ChildHelper.Bucket (AAR only): a chained 64-bit bitset.
package app.flags;

public class ChildBucket {
    static final long LAST_BIT = 1L << 63;

    long data;
    ChildBucket next;

    public ChildBucket() {
    }

    private void ensureNext() {
        if (next == null) {
            next = new ChildBucket();
        }
    }

    /**
     * Private here, unlike ChildHelper.Bucket, whose set and clear ChildHelper calls directly;
     * this stub also has no reset.
     */
    private void set(int index) {
        if (index >= 64) {
            ensureNext();
            next.set(index - 64);
        } else {
            data |= 1L << index;
        }
    }

    private void clear(int index) {
        if (index >= 64) {
            if (next != null) {
                next.clear(index - 64);
            }
        } else {
            data &= ~(1L << index);
        }
    }

    public boolean get(int index) {
        if (index >= 64) {
            ensureNext();
            return next.get(index - 64);
        }
        return (data & (1L << index)) != 0;
    }

    // Shifts every bit from index up by one and stores value at index.
    public void insert(int index, boolean value) {
        if (index >= 64) {
            ensureNext();
            next.insert(index - 64, value);
            return;
        }
        boolean lastBit = (data & LAST_BIT) != 0;
        long mask = (1L << index) - 1;
        long before = data & mask;
        long after = (data & ~mask) << 1;
        data = before | after;
        if (value) {
            set(index);
        } else {
            clear(index);
        }
        if (lastBit || next != null) {
            ensureNext();
            next.insert(0, lastBit);
        }
    }

    // Removes the bit at index, shifting higher bits down; returns the removed bit.
    public boolean remove(int index) {
        if (index >= 64) {
            ensureNext();
            return next.remove(index - 64);
        }
        long mask = 1L << index;
        boolean value = (data & mask) != 0;
        data &= ~mask;
        mask = mask - 1;
        long before = data & mask;
        long after = Long.rotateRight(data & ~mask, 1);
        data = before | after;
        if (next != null) {
            if (next.get(0)) {
                set(63);
            }
            next.remove(0);
        }
        return value;
    }

    public int countOnesBefore(int index) {
        if (next == null) {
            if (index >= 64) {
                return Long.bitCount(data);
            }
            return Long.bitCount(data & ((1L << index) - 1));
        }
        if (index < 64) {
            return Long.bitCount(data & ((1L << index) - 1));
        }
        return next.countOnesBefore(index - 64) + Long.bitCount(data);
    }

    @Override
    public String toString() {
        return next == null ? Long.toBinaryString(data) : next.toString() + "xx" + Long.toBinaryString(data);
    }
}
