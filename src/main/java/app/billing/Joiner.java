/*
 * Joins the items of an iterator into a StringBuilder, putting the separator between them. The
 * separator may come directly from a string or from a CountryInfo's countryCode.
 */
package app.billing;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

public final class Joiner {
    public String separator;

    public Joiner() {
    }

    public Joiner(CountryInfo countryInfo) {
        this.separator = countryInfo.countryCode;
    }

    /**
     * For example, "a", "b", "c" with ", " gives "a, b, c". An empty iterator appends nothing, and
     * a null item throws NullPointerException.
     */
    public void appendJoined(StringBuilder builder, Iterator parts) {
        try {
            if (parts.hasNext()) {
                Object next = parts.next();
                Objects.requireNonNull(next);
                ((Appendable) builder).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (parts.hasNext()) {
                    ((Appendable) builder).append((CharSequence) this.separator);
                    Object next2 = parts.next();
                    Objects.requireNonNull(next2);
                    ((Appendable) builder).append(next2 instanceof CharSequence ? (CharSequence) next2 : next2.toString());
                }
            }
        } catch (IOException exc) {
            // StringBuilder's append does not throw IOException, so this branch is rethrown as an
            // AssertionError.
            throw new AssertionError(exc);
        }
    }

    public Joiner(String separator) {
        this.separator = separator;
    }
}
