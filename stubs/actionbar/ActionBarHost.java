// Stand-in for appcompat's ToolbarActionBar (package-private there): its window callback.
package actionbar;
import android.view.Window;

public class ActionBarHost {
    public final Window.Callback windowCallback;

    public ActionBarHost(Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
    }
}
