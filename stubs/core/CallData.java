// Stand-in for Flutter's MethodCall (Flutter engine embedding, not on Maven Central).
package core;

public class CallData {
    public final String method;
    public final Object arguments;

    public CallData(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
