package zaltalin.support;

/** Another name of DeveloperError. */
public final class m1_2 extends DeveloperError {
    public m1_2(String message) {
        super(message);
    }
}
