// Stand-in for the JavaScript reply proxy of androidx.webkit (the served 1.4.0 has no array-buffer messages): it holds its boundary.
package webbridge;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class ReplyProxy {
    private final JsReplyProxyBoundaryInterface boundary;

    public ReplyProxy(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
