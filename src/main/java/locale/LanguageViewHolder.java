/*
 * Wraps one language row: the binding's root becomes the holder's item view, and LanguageAdapter
 * reads the binding to fill and style the row.
 */
package locale;

import androidx.recyclerview.widget.RecyclerView;

import bindings.LanguageItemBinding;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public static final int ITEM_TYPE = 0;
    public final LanguageItemBinding binding;

    public LanguageViewHolder(LanguageItemBinding languageItemBinding) {
        super(languageItemBinding.getRoot());
        this.binding = languageItemBinding;
    }
}
