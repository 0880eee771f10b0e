// Stand-in for a WebView boundary interface (the served webkit 1.4.0 lacks the payload API used here).
package org.chromium.support_lib_boundary;
import java.lang.reflect.InvocationHandler;

public interface WebMessageBoundaryInterface {
    String getData();

    InvocationHandler[] getPorts();

    InvocationHandler getMessagePayload();
}
