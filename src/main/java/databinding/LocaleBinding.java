package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for res/layout/activity_locale.xml, built by LocaleSetupLambda (index 0).
 */
public final class LocaleBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final TextView btnApply;
    public final ImageView icBack;
    public final RecyclerView languagesRv;

    public LocaleBinding(ConstraintLayout root, FrameLayout adContainer, TextView btnApply, ImageView icBack,
            RecyclerView languagesRv) {
        this.root = root;
        this.adContainer = adContainer;
        this.btnApply = btnApply;
        this.icBack = icBack;
        this.languagesRv = languagesRv;
    }
}
