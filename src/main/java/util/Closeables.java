package util;

/** Renamed OkHttp Util.closeQuietly: runtime exceptions pass, checked ones are dropped. */
public final class Closeables {
    private Closeables() {
    }

    public static void closeQuietly(AutoCloseable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
