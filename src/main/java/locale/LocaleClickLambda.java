/*
 * One Function1 serves several LocaleActivity callbacks, with the case fixed by index at
 * construction: 0 shows or hides the native ad, 1 and 2 store or clear a loaded interstitial, 3
 * and 4 handle back and apply clicks through onClick, and any other index sets the selected
 * language. Cases 1 and 2 fill activity.pendingAdHolder, which the apply click reads: with an ad
 * stored it shows the ad first, otherwise it saves and navigates at once. Every case returns Unit.
 */
package locale;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.selronor.digitalcompass.domain.model.LanguageModel;
import com.selronor.digitalcompass.presentation.locale.LocaleActivity;


public final class LocaleClickLambda extends Lambda implements Function1 {
    public final int index;
    public final LocaleActivity activity;

    public LocaleClickLambda(LocaleActivity localeActivity, int i) {
        super(1);
        this.index = i;
        this.activity = localeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        LocaleActivity localeActivity = this.activity;
        switch (i) {
            case 0:
                // True shows the native ad; false sets the container to GONE so it takes no layout
                // space.
                if (((Boolean) obj).booleanValue()) {
                    localeActivity.showNativeAd();
                } else {
                    FrameLayout frameLayout = localeActivity.getBinding().adContainer;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "adContainer");
                    frameLayout.setVisibility(View.GONE);
                }
                return unit;
            case 1:
                InterstitialAd ad = (InterstitialAd) obj;
                Intrinsics.checkNotNullParameter(ad, "it");
                // Kept so the next apply click shows this ad before leaving the screen.
                localeActivity.pendingAdHolder = ad;
                return unit;
            case 2:
                LoadAdError loadError = (LoadAdError) obj;
                Intrinsics.checkNotNullParameter(loadError, "it");
                // Cleared on failure so an apply click skips the ad and proceeds directly.
                localeActivity.pendingAdHolder = null;
                return unit;
            case 3:
                onClick((View) obj);
                return unit;
            case 4:
                onClick((View) obj);
                return unit;
            default:
                // Reached for any index above 4; the tapped language becomes the activity's
                // selection.
                LanguageModel languageModel = (LanguageModel) obj;
                Intrinsics.checkNotNullParameter(languageModel, "it");
                localeActivity.setSelectedLanguage(languageModel);
                return unit;
        }
    }

    public final void onClick(View view) {
        int i = this.index;
        LocaleActivity localeActivity = this.activity;
        switch (i) {
            case 3:
                Intrinsics.checkNotNullParameter(view, "it");
                localeActivity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                // Index 1 of LocaleSetupLambda saves the selection and opens the next screen; it
                // is built before the branch so either path can use it.
                LocaleSetupLambda localeSetupLambda = new LocaleSetupLambda(localeActivity, 1);
                InterstitialAd ad = localeActivity.pendingAdHolder;
                if (ad != null) {
                    // The setup lambda is handed to the ad's full-screen content callback rather
                    // than run here.
                    ad.setFullScreenContentCallback(new com.google.ads.mediation.d_2(localeSetupLambda, localeActivity, 1));
                    InterstitialAd loadedAd = localeActivity.pendingAdHolder;
                    if (loadedAd != null) {
                        loadedAd.show(localeActivity);
                        return;
                    }
                    return;
                }
                // No ad is stored, because none has loaded yet or loading failed, so saving and
                // navigation happen immediately.
                localeSetupLambda.invoke();
                return;
        }
    }
}
