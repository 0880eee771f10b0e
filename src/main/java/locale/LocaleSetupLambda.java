package locale;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppPreferences;

import cc.i_2;

import com.selronor.digitalcompass.R;
import com.selronor.digitalcompass.domain.model.LanguageModel;
import com.selronor.digitalcompass.presentation.PermissionActivity;
import com.selronor.digitalcompass.presentation.locale.LocaleActivity;
import com.selronor.digitalcompass.presentation.main.MainActivity;

import databinding.LocaleBinding;

import java.io.IOException;
import java.io.StringWriter;

import qb.t_2;

import t9.n_2;
import t9.q_2;

/**
 * Runs one of two actions chosen by index: 0 builds the screen's view binding, any other value
 * saves the chosen language and leaves the screen.
 */
public final class LocaleSetupLambda extends i_2 implements bc.a_2 {
    public final int index;
    public final LocaleActivity activity;

    public LocaleSetupLambda(LocaleActivity localeActivity, int i) {
        super(0);
        this.index = i;
        this.activity = localeActivity;
    }

    @Override // bc.a_2
    public final Object b() {
        LanguageModel languageModel;
        int i = this.index;
        LocaleActivity localeActivity = this.activity;
        switch (i) {
            case 0:
                // Each required view is looked up in turn, and i2 always holds the ID being
                // checked, so the exception names the first view that is missing.
                View inflate = localeActivity.getLayoutInflater().inflate(R.layout.activity_locale, null, false);
                int i2 = R.id.action_bar;
                // The action bar and title must exist, but they are not kept in the binding.
                if (((LinearLayoutCompat) k5.a_2.m(inflate, R.id.action_bar)) != null) {
                    i2 = R.id.ad_container;
                    FrameLayout frameLayout = (FrameLayout) k5.a_2.m(inflate, R.id.ad_container);
                    if (frameLayout != null) {
                        i2 = R.id.btnApply;
                        TextView textView = (TextView) k5.a_2.m(inflate, R.id.btnApply);
                        if (textView != null) {
                            i2 = R.id.icBack;
                            ImageView imageView = (ImageView) k5.a_2.m(inflate, R.id.icBack);
                            if (imageView != null) {
                                i2 = R.id.languagesRv;
                                RecyclerView recyclerView = (RecyclerView) k5.a_2.m(inflate, R.id.languagesRv);
                                if (recyclerView != null) {
                                    i2 = R.id.title;
                                    if (((TextView) k5.a_2.m(inflate, R.id.title)) != null) {
                                        return new LocaleBinding((ConstraintLayout) inflate, frameLayout, textView, imageView, recyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some required view is absent.
                String resourceName = inflate.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
                languageModel = localeActivity.currentLanguage;
                if (languageModel != null) {
                    SharedPreferences prefs = AppPreferences.sharedPreferences;
                    a9.a_2.f(prefs, "sharedPreferences");
                    SharedPreferences.Editor editor = prefs.edit();
                    SharedPreferences.Editor languageEditor = prefs.edit();
                    n_2 serializer = new n_2();
                    StringWriter writer = new StringWriter();
                    try {
                        // The language is written out as text so it can be stored as one
                        // preference string.
                        serializer.d(languageModel, LanguageModel.class, serializer.c(writer));
                    } catch (IOException e) {
                        // IOException is rethrown wrapped because b() declares no checked
                        // exceptions.
                        throw new q_2(e);
                    }
                    languageEditor.putString("SELECTED_LANGUAGE", writer.toString());
                    languageEditor.apply();
                    editor.apply();
                    SharedPreferences.Editor shownEditor = prefs.edit();
                    // Marks the language screen as done once a language has been saved.
                    shownEditor.putBoolean("IS_LANGUAGES_SHOWN", true);
                    shownEditor.apply();
                    // The permission screen comes next unless location permission was recorded as
                    // granted; the default of false means a fresh install goes there first.
                    localeActivity.startActivity(!prefs.getBoolean("IS_LOCATION_PERMISSION_GRANTED", false) ? new Intent(localeActivity, (Class<?>) PermissionActivity.class) : new Intent(localeActivity, (Class<?>) MainActivity.class));
                    // Finishing removes this screen, so Back does not return to it.
                    localeActivity.finish();
                    return t_2.a;
                }
                // Reached only when no language has been set; this path always ends in a throw.
                a9.a_2.w("currentLanguage");
                throw null;
        }
    }
}
