/*
 * Holds the service error code string as a constant; no instances can be made.
 */
package zaltalin.support;

public final class ServiceError {
    public static final String CODE = "service-error";

    private ServiceError() {
    }
}
