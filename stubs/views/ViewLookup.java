// Stand-in for androidx.viewbinding.ViewBindings under the name the map page uses.
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChild(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
