package app.ui;

import android.content.ContextWrapper;

public final class AppContextWrapper extends ContextWrapper {

    /**
     * Instantiates a new Context Wrapper.
     *
     */
    protected AppContextWrapper() {
        // Starts with a null base context, so delegated calls need a base context attached first.
        super(null);

    }
}
