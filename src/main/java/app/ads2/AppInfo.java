/*
 * Bundles an Android context with its package name, read once at construction, and the app id
 * copied from the given ad settings.
 */
package app.ads2;

import android.content.Context;

import app.adconfig.AdSettings;

public final class AppInfo {
    public final Context context;
    public final String packageName;
    public final String appId;

    public AppInfo(Context context, AdSettings settings) {
        this.context = context;
        this.packageName = context.getPackageName();
        this.appId = settings.appId;
    }
}
