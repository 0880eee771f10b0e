// Stand-in for the web message listener of androidx.webkit (the served 1.4.0 has no array-buffer messages).
package webmessage;
import android.net.Uri;
import android.webkit.WebView;

import webbridge.ReplyProxy;

public interface WebMessageListener {
    void onPostMessage(WebView view, WebMessage message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy);
}
