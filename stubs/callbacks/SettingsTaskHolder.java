// Stand-in for the R8 lambda of firebase-crashlytics (not served) that holds the controller while
// the app settings are awaited.
package callbacks;
public class SettingsTaskHolder {
    public final Object controller;

    public SettingsTaskHolder(Object controller) {
        this.controller = controller;
    }
}
