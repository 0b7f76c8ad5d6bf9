package zaltalin.support;

/** One call of startConnection; compared by identity. */
public final class ConnectionAttempt {
}
