package crypto;

/**
 * Tink Parameters: the base of key parameter classes.
 */
public abstract class KeyParameters {
}
