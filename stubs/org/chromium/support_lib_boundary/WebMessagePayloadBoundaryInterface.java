// Stand-in for a WebView boundary interface (the served webkit 1.4.0 lacks the payload API used here): type 0 is a string, 1 an array buffer.
package org.chromium.support_lib_boundary;
public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
