// Stand-in for a web message of androidx.webkit (the served 1.4.0 has no array-buffer messages): a string, or an array buffer whose bytes nothing here reads.
package webmessage;
public class WebMessage {
    public final String data;

    public WebMessage(String data) {
        this.data = data;
    }

    public WebMessage(byte[] arrayBuffer) {
        this.data = null;
    }
}
