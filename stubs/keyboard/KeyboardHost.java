// Stand-in for Flutter's KeyboardManager.ViewDelegate (Flutter engine embedding).
package keyboard;

public interface KeyboardHost {
}
