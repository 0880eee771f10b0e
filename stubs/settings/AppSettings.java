// Stand-in for the app settings that firebase-crashlytics (not served) fetches.
package settings;
public class AppSettings {
}
