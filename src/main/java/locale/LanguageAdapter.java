package locale;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bc.l_2;

import com.selronor.digitalcompass.R;
import com.selronor.digitalcompass.domain.model.LanguageModel;

import bindings.LanguageItemBinding;

import java.util.ArrayList;
import java.util.List;

import s0.r;

import s1.e1_2;
import s1.f0_2;

/**
 * Lists languages and marks the one whose code matches selectedLanguage.
 */
public final class LanguageAdapter extends f0_2 {
    public final l_2 listener;
    /**
     * Starts empty, so the count is 0 until a list is assigned.
     */
    public List languages = new ArrayList();
    public LanguageModel selectedLanguage;

    public LanguageAdapter(LanguageModel languageModel, LocaleClickLambda localeClickLambda) {
        this.listener = localeClickLambda;
        this.selectedLanguage = languageModel;
    }

    @Override // s1.f0_2
    public final int a() {
        // Row count equals the number of languages.
        return this.languages.size();
    }

    @Override // s1.f0_2
    public final void e(e1_2 holder, int i) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        LanguageModel languageModel = (LanguageModel) this.languages.get(i);
        // Must be set before any row is bound, because its language code is read for every row.
        LanguageModel languageModel2 = this.selectedLanguage;
        r rVar = new r(this, 5);
        a9.a_2.g(languageModel, "language");
        a9.a_2.g(languageModel2, "selectedLang");
        LanguageItemBinding languageItemBinding = languageViewHolder.binding;
        ((TextView) languageItemBinding.languageName).setText(languageModel.getLanguageName());
        ((TextView) languageItemBinding.languageLocalName).setText(languageModel.getLanguageLocalName());
        // Selection is matched by language code, not by object identity, so an equal but separate
        // model still counts as selected.
        boolean isSelected = a9.a_2.b(languageModel.getLanguageCode(), languageModel2.getLanguageCode());
        View root = languageItemBinding.n();
        // The stroked background marks the selected row, and the plain one every other row. Both
        // branches set a background, so recycled rows never keep a stale highlight.
        if (isSelected) {
            root.setBackgroundResource(R.drawable.ripple_round_corner_stroke);
        } else {
            root.setBackgroundResource(R.drawable.ripple_round_corner);
        }
        languageItemBinding.n().setOnClickListener(new da.a_2(1, languageModel, rVar));
    }

    @Override // s1.f0_2
    public final e1_2 f(RecyclerView recyclerView, int i) {
        a9.a_2.g(recyclerView, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_language, recyclerView, false);
        // i2 tracks the ID being checked, so the exception names the missing view.
        int i2 = R.id.languageLocalName;
        TextView textView = (TextView) k5.a_2.m(inflate, R.id.languageLocalName);
        if (textView != null) {
            i2 = R.id.languageName;
            TextView textView2 = (TextView) k5.a_2.m(inflate, R.id.languageName);
            if (textView2 != null) {
                return new LanguageViewHolder(new LanguageItemBinding((ConstraintLayout) inflate, textView, textView2, 11, 0));
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
