// Stand-in for the R8 lambda of androidx.webkit (the served 1.4.0 has no array-buffer messages) that creates a reply proxy.
package webbridge;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class ReplyProxyFactory implements Callable<Object> {
    private final JsReplyProxyBoundaryInterface boundary;

    public ReplyProxyFactory(JsReplyProxyBoundaryInterface boundary, int kind) {
        this.boundary = boundary;
    }

    @Override
    public Object call() {
        return new ReplyProxy(boundary);
    }
}
