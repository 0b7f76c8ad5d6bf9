package zaltalin.support;

/** Another name of IapLog. */
public final class b2_2 extends IapLog {
}
