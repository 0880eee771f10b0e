package app.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

public final class AppContextWrapper extends ContextWrapper {

    /**
     * Instantiates a new Context Wrapper.
     *
     */
    protected AppContextWrapper() {
        // Starts with a null base context, so delegated calls need a base context attached first.
        super(null);

    }

    private AppContextWrapper(Context base) {
        super(base);
    }

    /**
     * Wraps the base context in one whose configuration uses the given language code.
     */
    public static AppContextWrapper wrap(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return new AppContextWrapper(context.createConfigurationContext(configuration));
    }
}
