package zaltalin.support;

public enum ProductQueryType {
    InApp("inapp"), Subs("subs"), All("all");

    /** The type as Play's fetch takes it. */
    public final String playType;

    ProductQueryType(String playType) {
        this.playType = playType;
    }

    /** Companion object of the decompiled code. */
    public static final Object Companion = new Object();
}
