package zaltalin.support;

/** Another name of IapLog. */
public final class ZaltaLinLog extends IapLog {
}
