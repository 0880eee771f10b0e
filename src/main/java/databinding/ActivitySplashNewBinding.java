package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selronor.digitalcompass.R;

/**
 * View binding for res/layout/activity_splash_new.xml.
 */
public final class ActivitySplashNewBinding {
    public final ConstraintLayout root;
    public final Button btnGetStarted;
    public final ProgressBar progressBar;
    public final TextView tvAgreement;

    private ActivitySplashNewBinding(View root) {
        this.root = (ConstraintLayout) root;
        btnGetStarted = root.findViewById(R.id.btnGetStarted);
        progressBar = root.findViewById(R.id.progressBar);
        tvAgreement = root.findViewById(R.id.tvAgreement);
    }

    public static ActivitySplashNewBinding inflate(LayoutInflater inflater) {
        return new ActivitySplashNewBinding(inflater.inflate(R.layout.activity_splash_new, null, false));
    }
}
