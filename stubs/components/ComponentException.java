// Stand-in for Firebase's DependencyException family (firebase-components); code 5 = dependency cycle.
package components;

public final class ComponentException extends RuntimeException {
    public final int code;

    public ComponentException(String message, int code) {
        super(message);
        this.code = code;
    }
}
