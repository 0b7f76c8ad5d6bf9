package app.result;

/**
 * Represents the result of an operation.
 */
public class Result {

    /**
     * Shared by every success; message and cause are null.
     */
    public static final Result SUCCESS = new Result(null, true, null);

    public final String message;
    public final boolean success;
    public final Throwable throwable;

    /**
     * The cause must be an Exception even though the field holds a Throwable; message and cause
     * may both be null.
     */
    public Result(
            final String message, final boolean success, final Exception throwable) {
        this.success = success;
        this.message = message;
        this.throwable = throwable;
    }

    /**
     * Creates a new failure Result.
     * @param message optional message for the failure.
     * @return the new created Result object.
     */
    public static Result failure(final String message) {
        return new Result(message, false, null);
    }

    /**
     * Creates a new failure Result.
     * @param message optional message for the failure.
     * @param throwable the exception that caused the failure.
     * @return the new created Result object.
     */
    public static Result failure(final String message, final Exception throwable) {
        return new Result(message, false, throwable);
    }

    public String getMessage() {
        return message;
    }
}
