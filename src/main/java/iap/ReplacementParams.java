package iap;

/** Replacement of an owned subscription product by a new one. */
public final class ReplacementParams {
    public final String oldProductId;
    public final Integer replacementMode;

    public ReplacementParams(String oldProductId, Integer replacementMode) {
        this.oldProductId = oldProductId;
        this.replacementMode = replacementMode;
    }
}
