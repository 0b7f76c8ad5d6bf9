/*
 * Carries the five parts of a promotional-offer signature as immutable fields, stored without
 * checks.
 */
package signing;

/** A promotional-offer signature: identifier, key identifier, nonce, signature and timestamp. */
public final class SignatureData {
    public final String identifier;
    public final String keyIdentifier;
    public final String nonce;
    public final String signature;
    /**
     * Held as a double rather than an integer type.
     */
    public final double timestamp;

    public SignatureData(String identifier, String keyIdentifier, String nonce, String signature, double timestamp) {
        this.identifier = identifier;
        this.keyIdentifier = keyIdentifier;
        this.nonce = nonce;
        this.signature = signature;
        this.timestamp = timestamp;
    }
}
