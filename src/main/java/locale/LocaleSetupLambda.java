/*
 * Runs one of two LocaleActivity tasks, chosen by index. Index 0 inflates the locale screen layout
 * and wraps its views in a LocaleBinding, throwing with the resource name of the first required
 * view that is absent. Any other index saves the activity's selected language as JSON under
 * SELECTED_LANGUAGE in AppPreferences.prefs and sets IS_LANGUAGES_SHOWN to true. It then opens
 * PermissionActivity or MainActivity, depending on the stored location-permission flag, and
 * finishes the activity. That second task needs a selected language; without one it throws.
 */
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

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import com.selronor.digitalcompass.R;
import com.selronor.digitalcompass.domain.model.LanguageModel;
import com.selronor.digitalcompass.presentation.PermissionActivity;
import com.selronor.digitalcompass.presentation.locale.LocaleActivity;
import com.selronor.digitalcompass.presentation.main.MainActivity;

import databinding.LocaleBinding;

import java.io.IOException;
import java.io.StringWriter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocaleSetupLambda extends Lambda implements Function0 {
    public final int index;
    public final LocaleActivity activity;

    public LocaleSetupLambda(LocaleActivity localeActivity, int i) {
        super(0);
        this.index = i;
        this.activity = localeActivity;
    }

    @Override
    public final Object invoke() {
        LanguageModel languageModel;
        int i = this.index;
        LocaleActivity localeActivity = this.activity;
        switch (i) {
            case 0:
                View inflate = localeActivity.getLayoutInflater().inflate(R.layout.activity_locale, null, false);
                // Updated before each lookup, so the error below names the view that was not
                // found.
                int i2 = R.id.action_bar;
                // The action bar and title are only checked for presence; the binding does not
                // keep them.
                if (((LinearLayoutCompat) inflate.findViewById(R.id.action_bar)) != null) {
                    i2 = R.id.ad_container;
                    FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.ad_container);
                    if (frameLayout != null) {
                        i2 = R.id.btnApply;
                        TextView textView = (TextView) inflate.findViewById(R.id.btnApply);
                        if (textView != null) {
                            i2 = R.id.icBack;
                            ImageView imageView = (ImageView) inflate.findViewById(R.id.icBack);
                            if (imageView != null) {
                                i2 = R.id.languagesRv;
                                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.languagesRv);
                                if (recyclerView != null) {
                                    i2 = R.id.title;
                                    if (((TextView) inflate.findViewById(R.id.title)) != null) {
                                        return new LocaleBinding((ConstraintLayout) inflate, frameLayout, textView, imageView, recyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, a layout without btnApply leaves i2 at R.id.btnApply, and the
                // message ends with that ID's resource name.
                String resourceName = inflate.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                SharedPreferences sharedPreferences = AppPreferences.prefs;
                languageModel = localeActivity.getSelectedLanguage();
                if (languageModel != null) {
                    SharedPreferences prefs = AppPreferences.prefs;
                    Intrinsics.checkNotNullExpressionValue(prefs, "sharedPreferences");
                    SharedPreferences.Editor editor = prefs.edit();
                    SharedPreferences.Editor languageEditor = prefs.edit();
                    Gson serializer = new Gson();
                    StringWriter writer = new StringWriter();
                    try {
                        // Passing LanguageModel.class makes Gson serialize by that declared type;
                        // the JSON text accumulates in writer.
                        serializer.toJson(languageModel, LanguageModel.class, serializer.newJsonWriter(writer));
                    } catch (IOException e) {
                        // IOException is rethrown wrapped because invoke() declares no checked
                        // exceptions.
                        throw new JsonIOException(e);
                    }
                    // The selection is stored as its JSON text, not as separate fields.
                    languageEditor.putString("SELECTED_LANGUAGE", writer.toString());
                    languageEditor.apply();
                    editor.apply();
                    SharedPreferences.Editor shownEditor = prefs.edit();
                    // Recorded on every save through this path.
                    shownEditor.putBoolean("IS_LANGUAGES_SHOWN", true);
                    shownEditor.apply();
                    // A missing permission key reads as false, so with no record the user goes to
                    // PermissionActivity; only a stored true leads to MainActivity.
                    localeActivity.startActivity(!prefs.getBoolean("IS_LOCATION_PERMISSION_GRANTED", false) ? new Intent(localeActivity, (Class<?>) PermissionActivity.class) : new Intent(localeActivity, (Class<?>) MainActivity.class));
                    // Finishing removes the locale screen, so pressing back from the next screen
                    // does not return to it.
                    localeActivity.finish();
                    return Unit.INSTANCE;
                }
                // Reached when no language is selected; this call always throws, and the following
                // throw null only ends the branch for Java's flow analysis.
                Intrinsics.throwUninitializedPropertyAccessException("currentLanguage");
                throw null;
        }
    }
}
