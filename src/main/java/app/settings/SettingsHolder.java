/*
 * Groups an AppConfig, an item list, a WrapperHolder and a name into one object. Every field is
 * final and assigned once by the constructor; the list reference is stored exactly as passed,
 * without a copy.
 */
package app.settings;

import app.mapapi.MapHandle;

import java.util.Collections;
import java.util.List;

public final class SettingsHolder {
    public static final int FLAG_NONE;
    public final AppConfig config;
    public final List items;
    public final WrapperHolder handler;
    public final String name;

    static {
        FLAG_NONE = 0;
        Collections.unmodifiableList((List) new MapHandle(13).value);
    }

    public SettingsHolder(AppConfig appConfig, List list, WrapperHolder handler, String name) {
        this.config = appConfig;
        this.items = list;
        this.handler = handler;
        this.name = name;
    }
}
