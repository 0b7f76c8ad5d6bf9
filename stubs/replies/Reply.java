// Stand-in for Flutter's MethodChannel.Result (Flutter engine embedding).
package replies;

public interface Reply {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
