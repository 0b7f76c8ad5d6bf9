/*
 * The two levels IapLog takes; log sends Info to Log.i and anything else to Log.e.
 */
package zaltalin.support;

public enum LogLevel {
    Info, Error
}
