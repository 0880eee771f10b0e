// Stand-in for a web message port of androidx.webkit (the served 1.4.0 has no array-buffer messages): its boundary handler.
package webports;
import java.lang.reflect.InvocationHandler;

public class WebPort {
    public final InvocationHandler handler;

    public WebPort(InvocationHandler handler) {
        this.handler = handler;
    }
}
