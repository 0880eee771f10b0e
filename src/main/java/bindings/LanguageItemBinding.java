package bindings;

import android.view.View;

/**
 * View binding shared by two layouts, chosen by variant: 11 is res/layout/item_language.xml
 * (languageLocalName, languageName), 10 is res/layout/fragment_map.xml (banner footer, map).
 */
public final class LanguageItemBinding {
    public final View root;
    public final View languageLocalName;
    public final View languageName;

    public LanguageItemBinding(View root, View languageLocalName, View languageName, int variant, int unused) {
        this.root = root;
        this.languageLocalName = languageLocalName;
        this.languageName = languageName;
    }

    /**
     * The root view of the bound layout.
     */
    public View getRoot() {
        return root;
    }
}
