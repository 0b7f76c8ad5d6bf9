package zaltalin;

/** Another name of zaltalin.support.IapLog. */
public final class Logger extends zaltalin.support.IapLog {
}
