package sc;

/** Renamed kotlin.text.StringsKt: J = isBlank. */
public final class i {
    private i() {
    }

    public static boolean J(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
