package app.maps;

import android.os.IBinder;

import app.ipc.BaseProxy;

/**
 * Binder proxy tagged with the IUiSettingsDelegate interface descriptor string.
 */
public final class UiSettingsProxy extends BaseProxy {
    public UiSettingsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 2);
    }
}
