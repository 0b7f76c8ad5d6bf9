package zaltalin.support;

public enum ProductQueryType {
    InApp, Subs, All;

    /** Companion object of the decompiled code. */
    public static final Object Companion = new Object();
}
