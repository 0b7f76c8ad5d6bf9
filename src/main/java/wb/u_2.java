package wb;

/** Renamed kotlin.collections.MapsKt: i = mapCapacity. */
public final class u_2 {
    private u_2() {
    }

    public static int i(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
