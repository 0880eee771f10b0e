/*
 * A zero-argument function whose integer action chooses what invoke does. Action 0 inflates the
 * premium layout and returns its binding. Action 1 opens the terms page, action 2 opens the
 * privacy page, and any other value opens the store's subscription management page. Every action
 * except 0 goes through openLink, which switches on the same action field again. A failure to open
 * a page is shown as a toast and is never thrown.
 */
package app.premium;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import kotlin.jvm.functions.Function0;

import com.selronor.digitalcompass.R;
import com.selronor.digitalcompass.presentation.premium.PremiumActivity;

import kotlin.Unit;

import app.databinding.ActivityPremiumBinding;
import app.util.AppHelpers;

public final class PremiumClickHandler extends kotlin.jvm.internal.Lambda implements Function0 {

    /**
     * Fixed at construction: 0 builds the binding, 1 is terms, 2 is privacy, and any other value
     * is the subscriptions page.
     */
    public final int action;

    public final PremiumActivity activity;

    public PremiumClickHandler(PremiumActivity premiumActivity, int i) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.action = i;
        this.activity = premiumActivity;
    }

    /**
     * invoke() never calls this with action 0. Through openLink, that value would land on the
     * subscriptions branch.
     */
    public final void openLink() {
        int i = this.action;
        PremiumActivity activity = this.activity;
        switch (i) {
            case 1:
                // Throws if activity is null, before any intent is built.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "<this>");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://policies.example/terms"));
                try {
                    activity.startActivity(intent);
                    break;
                } catch (ActivityNotFoundException e) {
                    AppHelpers.showToast(activity, "Activity not found!");
                    break;
                }
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "<this>");
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://policies.example/privacy"));
                try {
                    activity.startActivity(intent2);
                    break;
                } catch (ActivityNotFoundException e) {
                    AppHelpers.showToast(activity, "Activity not found!");
                    break;
                }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "<this>");
                // The first attempt pins the intent to the Play Store app package, so the page
                // opens there when that app is installed.
                try {
                    Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions");
                    Intent intent3 = new Intent("android.intent.action.VIEW", uri);
                    intent3.setPackage("com.android.vending");
                    activity.startActivity(intent3);
                } catch (ActivityNotFoundException e) {
                    // Fall back to any app that can open the link.
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
                    } catch (Exception e2) {
                        AppHelpers.showToast(activity, "Unable to open Play Store");
                    }
                }
                break;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                // Inflated with no parent and attachToRoot false, so the view comes back
                // unattached and the caller decides where to place it.
                View viewInflate = this.activity.getLayoutInflater().inflate(R.layout.activity_premium, null, false);
                // Each required child is looked up in turn; the id tried last is reported when one is missing.
                int id = R.id.btnSubscribeNow;
                // Sixteen ids are checked in total. guideline, optionsLayout, premium_summary and
                // tvCancelSubscription must exist but are not passed to the binding. The binding
                // gets the root plus twelve views, thirteen arguments in all.
                Button button = (Button) viewInflate.findViewById(R.id.btnSubscribeNow);
                if (button != null) {
                    id = R.id.guideline;
                    if (((Guideline) viewInflate.findViewById(R.id.guideline)) != null) {
                        id = R.id.icClose;
                        ImageView imageView = (ImageView) viewInflate.findViewById(R.id.icClose);
                        if (imageView != null) {
                            id = R.id.layoutMonthly;
                            LinearLayout linearLayout = (LinearLayout) viewInflate.findViewById(R.id.layoutMonthly);
                            if (linearLayout != null) {
                                id = R.id.layoutYearly;
                                LinearLayout linearLayout2 = (LinearLayout) viewInflate.findViewById(R.id.layoutYearly);
                                if (linearLayout2 != null) {
                                    id = R.id.optionsLayout;
                                    if (((ConstraintLayout) viewInflate.findViewById(R.id.optionsLayout)) != null) {
                                        id = R.id.premium_summary;
                                        if (((TextView) viewInflate.findViewById(R.id.premium_summary)) != null) {
                                            id = R.id.radioBtnMonthly;
                                            RadioButton radioButton = (RadioButton) viewInflate.findViewById(R.id.radioBtnMonthly);
                                            if (radioButton != null) {
                                                id = R.id.radioBtnYearly;
                                                RadioButton radioButton2 = (RadioButton) viewInflate.findViewById(R.id.radioBtnYearly);
                                                if (radioButton2 != null) {
                                                    id = R.id.title;
                                                    TextView textView = (TextView) viewInflate.findViewById(R.id.title);
                                                    if (textView != null) {
                                                        id = R.id.tvAmountMonthly;
                                                        TextView textView2 = (TextView) viewInflate.findViewById(R.id.tvAmountMonthly);
                                                        if (textView2 != null) {
                                                            id = R.id.tvAmountMonthlyOld;
                                                            TextView textView3 = (TextView) viewInflate.findViewById(R.id.tvAmountMonthlyOld);
                                                            if (textView3 != null) {
                                                                id = R.id.tvAmountYearly;
                                                                TextView textView4 = (TextView) viewInflate.findViewById(R.id.tvAmountYearly);
                                                                if (textView4 != null) {
                                                                    id = R.id.tvAmountYearlyOld;
                                                                    TextView textView5 = (TextView) viewInflate.findViewById(R.id.tvAmountYearlyOld);
                                                                    if (textView5 != null) {
                                                                        id = R.id.tvCancelSubscription;
                                                                        if (((TextView) viewInflate.findViewById(R.id.tvCancelSubscription)) != null) {
                                                                            id = R.id.tvFooter;
                                                                            TextView textView6 = (TextView) viewInflate.findViewById(R.id.tvFooter);
                                                                            if (textView6 != null) {
                                                                                // The root is cast to ConstraintLayout, so a layout
                                                                                // whose root is some other type fails here with
                                                                                // ClassCastException.
                                                                                return new ActivityPremiumBinding((ConstraintLayout) viewInflate, button, imageView, linearLayout, linearLayout2, radioButton, radioButton2, textView, textView2, textView3, textView4, textView5, textView6);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if icClose is absent, id still holds R.id.icClose when the chain
                // falls through, and the message ends with the resource name such as "id/icClose".
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
            case 1:
                // Actions 1, 2 and every other non-zero value all return Unit after openLink
                // handles them.
                openLink();
                return unit;
            case 2:
                openLink();
                return unit;
            default:
                openLink();
                return unit;
        }
    }
}
