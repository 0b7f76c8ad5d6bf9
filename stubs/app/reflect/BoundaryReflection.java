// Stand-in for androidx.webkit's BoundaryInterfaceReflectionUtil (AAR only).
package app.reflect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryReflection {
    private BoundaryReflection() {
    }

    // Wraps the provider's handler in a proxy of the boundary interface; null stays null.
    public static Object castTo(Class clazz, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(BoundaryReflection.class.getClassLoader(), new Class[]{clazz}, handler);
    }
}
