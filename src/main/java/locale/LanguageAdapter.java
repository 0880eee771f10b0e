/*
 * Shows LanguageModel entries as rows with the language name and its local name, and marks the row
 * whose language code equals selectedLanguage's with a stroked background. A tap on a row makes
 * that language the selection, rebinds every row so the highlight moves, and then passes the
 * tapped model to listener. The list starts empty and is read on each bind, so a caller must fill
 * languages before any rows appear.
 */
package locale;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.selronor.digitalcompass.R;
import com.selronor.digitalcompass.domain.model.LanguageModel;

import bindings.LanguageItemBinding;

import java.util.ArrayList;
import java.util.List;


public final class LanguageAdapter extends RecyclerView.Adapter {
    public final Function1 listener;
    /**
     * Raw list whose elements are cast to LanguageModel on bind; while it is empty, getItemCount
     * returns 0 and no rows are created.
     */
    public List languages = new ArrayList();
    /**
     * Must be non-null whenever a row binds, since the check on it throws otherwise; rows compare
     * to it by language code, not by identity.
     */
    public LanguageModel selectedLanguage;

    public LanguageAdapter(LanguageModel languageModel, Function1<LanguageModel, Unit> localeClickLambda) {
        this.listener = localeClickLambda;
        this.selectedLanguage = languageModel;
    }

    @Override
    public final int getItemCount() {
        return this.languages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        LanguageModel languageModel = (LanguageModel) this.languages.get(i);
        LanguageModel languageModel2 = this.selectedLanguage;
        Intrinsics.checkNotNullParameter(languageModel, "language");
        Intrinsics.checkNotNullParameter(languageModel2, "selectedLang");
        LanguageItemBinding languageItemBinding = languageViewHolder.binding;
        ((TextView) languageItemBinding.languageName).setText(languageModel.getLanguageName());
        ((TextView) languageItemBinding.languageLocalName).setText(languageModel.getLanguageLocalName());
        // Null-safe equality of the two codes: with codes "en" and "en" the row gets the stroked
        // ripple, and with "en" and "fr" it gets the plain one.
        boolean isSelected = Intrinsics.areEqual(languageModel.getLanguageCode(), languageModel2.getLanguageCode());
        View root = languageItemBinding.getRoot();
        if (isSelected) {
            root.setBackgroundResource(R.drawable.ripple_round_corner_stroke);
        } else {
            root.setBackgroundResource(R.drawable.ripple_round_corner);
        }
        // Set on every bind, so a recycled view's handler always captures the model of the
        // position it now shows.
        languageItemBinding.getRoot().setOnClickListener(view -> {
            // A tap selects the row's language, redraws the highlight and reports the choice.
            selectedLanguage = languageModel;
            // Rebinding every row is what clears the stroke from the previously selected row.
            notifyDataSetChanged();
            listener.invoke(languageModel);
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_language, recyclerView, false);
        // Holds the ID being looked up, so the exception below names the first required view the
        // layout lacks.
        int i2 = R.id.languageLocalName;
        TextView textView = (TextView) inflate.findViewById(R.id.languageLocalName);
        if (textView != null) {
            i2 = R.id.languageName;
            TextView textView2 = (TextView) inflate.findViewById(R.id.languageName);
            if (textView2 != null) {
                return new LanguageViewHolder(new LanguageItemBinding((ConstraintLayout) inflate, textView, textView2, 11, 0));
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
