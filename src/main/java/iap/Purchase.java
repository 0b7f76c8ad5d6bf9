package iap;

/** Another name of zaltalin.support.i4_2. */
public abstract class Purchase extends zaltalin.support.i4_2 {
}
