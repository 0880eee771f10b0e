// Stand-in for the menu-item listener that appcompat's Toolbar gives its
// ActionMenuView (R8-merged in the shipped build): its toolbar and menu host (core 1.3.2 has
// no MenuHostHelper), and a reader for the package-private listener fields of ActionMenuView and Toolbar.
package toolbarsupport;
import android.view.MenuItem;

import java.lang.reflect.Field;

public class ToolbarMenuCallback {
    public final Object toolbar;
    public MenuItem.OnMenuItemClickListener menuHost;

    public ToolbarMenuCallback(Object toolbar) {
        this.toolbar = toolbar;
    }

    public boolean hostHandles(MenuItem item) {
        return menuHost != null && menuHost.onMenuItemClick(item);
    }

    public static Object field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }
}
