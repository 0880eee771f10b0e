// Stand-in for the boundary reflection helper of a WebView boundary interface (the served webkit 1.4.0 lacks the payload API used here): a handler
// seen through a boundary interface.
package boundary;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryReflection {
    public static <T> T castTo(Class<T> type, InvocationHandler handler) {
        if (handler == null) return null;
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
    }
}
