// Stand-in for a web message of androidx.webkit (the served 1.4.0 has no array-buffer messages): a string or an array buffer.
package webmessage;
public class WebMessage {
    public final String data;
    public final byte[] arrayBuffer;

    public WebMessage(String data) {
        this.data = data;
        this.arrayBuffer = null;
    }

    public WebMessage(byte[] arrayBuffer) {
        this.data = null;
        this.arrayBuffer = arrayBuffer;
    }
}
