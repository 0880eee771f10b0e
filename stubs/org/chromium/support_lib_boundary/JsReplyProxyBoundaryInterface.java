// Stand-in for a WebView boundary interface (the served webkit 1.4.0 lacks the payload API used here).
package org.chromium.support_lib_boundary;
import java.util.concurrent.Callable;

public interface JsReplyProxyBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> creator);
}
