/*
 * Wraps one GoogleOptions as the body of a validation request.
 */
package zaltalin;

public final class GoogleValidationRequest {
    public final GoogleOptions options;

    public GoogleValidationRequest(GoogleOptions options) {
        this.options = options;
    }
}
