package app.flags;

/** A measurement flag's value source: each call returns the flag's current value. */
public interface FlagProvider {
    Object getValue();
}
