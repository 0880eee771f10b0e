/*
 * Holds a single ResultHolder in a final field set by the constructor, alongside a FLAG_NONE
 * constant equal to 0.
 */
package app.settings;

import app.mapui.UiSettingsHandle;

public final class WrapperHolder {
    public static final int FLAG_NONE;
    public final ResultHolder source;

    static {
        FLAG_NONE = 0;
        new UiSettingsHandle(16);
    }

    public WrapperHolder(ResultHolder resultHolder) {
        this.source = resultHolder;
    }
}
