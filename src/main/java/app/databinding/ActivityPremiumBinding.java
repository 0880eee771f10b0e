/*
 * Holds the premium screen's views, each already found and handed in by whoever builds it. The
 * constructor only stores them, so nothing here inflates a layout or checks for null.
 */
package app.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for res/layout/activity_premium.xml, built by PremiumClickHandler (action 0).
 */
public final class ActivityPremiumBinding {
    public final ConstraintLayout root;
    public final Button btnSubscribeNow;
    public final ImageView icClose;
    /**
     * Fields come in monthly and yearly pairs: row, radio button, price and old price. Nothing
     * here links the two radio buttons, so any one-choice rule lives in the code that uses them.
     */
    public final LinearLayout layoutMonthly;
    public final LinearLayout layoutYearly;
    public final RadioButton radioBtnMonthly;
    public final RadioButton radioBtnYearly;
    public final TextView title;
    public final TextView tvAmountMonthly;
    public final TextView tvAmountMonthlyOld;
    public final TextView tvAmountYearly;
    public final TextView tvAmountYearlyOld;
    public final TextView tvFooter;

    /**
     * Parameters follow the field order. Swapping two arguments of the same type, such as the two
     * LinearLayouts or the four price TextViews, still compiles but binds the wrong view.
     */
    public ActivityPremiumBinding(ConstraintLayout root, Button btnSubscribeNow, ImageView icClose,
            LinearLayout layoutMonthly, LinearLayout layoutYearly, RadioButton radioBtnMonthly,
            RadioButton radioBtnYearly, TextView title, TextView tvAmountMonthly, TextView tvAmountMonthlyOld,
            TextView tvAmountYearly, TextView tvAmountYearlyOld, TextView tvFooter) {
        this.root = root;
        this.btnSubscribeNow = btnSubscribeNow;
        this.icClose = icClose;
        this.layoutMonthly = layoutMonthly;
        this.layoutYearly = layoutYearly;
        this.radioBtnMonthly = radioBtnMonthly;
        this.radioBtnYearly = radioBtnYearly;
        this.title = title;
        this.tvAmountMonthly = tvAmountMonthly;
        this.tvAmountMonthlyOld = tvAmountMonthlyOld;
        this.tvAmountYearly = tvAmountYearly;
        this.tvAmountYearlyOld = tvAmountYearlyOld;
        this.tvFooter = tvFooter;
    }
}
