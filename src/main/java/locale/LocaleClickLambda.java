package locale;

import android.view.View;
import android.widget.FrameLayout;

import bc.l_2;

import cc.i_2;

import com.selronor.digitalcompass.domain.model.LanguageModel;
import com.selronor.digitalcompass.presentation.locale.LocaleActivity;

import d4.n_2;

import qb.t_2;

/**
 * Callback whose index picks the behaviour: ad result, ad loaded, ad failed, back, apply, or
 * language picked.
 */
public final class LocaleClickLambda extends i_2 implements l_2 {
    public final int index;
    public final LocaleActivity activity;

    public LocaleClickLambda(LocaleActivity localeActivity, int i) {
        super(1);
        this.index = i;
        this.activity = localeActivity;
    }

    @Override // bc.l_2
    public final Object h(Object obj) {
        t_2 unit = t_2.a;
        int i = this.index;
        LocaleActivity localeActivity = this.activity;
        switch (i) {
            case 0:
                // True shows the native ad; false hides the container. Visibility value 8 is
                // View.GONE, so it takes no layout space.
                if (((Boolean) obj).booleanValue()) {
                    localeActivity.showNativeAd();
                } else {
                    FrameLayout frameLayout = localeActivity.getBinding().adContainer;
                    a9.a_2.f(frameLayout, "adContainer");
                    frameLayout.setVisibility(8);
                }
                return unit;
            case 1:
                q4.a_2 ad = (q4.a_2) obj;
                a9.a_2.g(ad, "it");
                // Kept so that Apply can show it before continuing.
                localeActivity.pendingAdHolder = ad;
                return unit;
            case 2:
                n_2 loadError = (n_2) obj;
                a9.a_2.g(loadError, "it");
                // Cleared on a load failure, so Apply continues straight away without an ad.
                localeActivity.pendingAdHolder = null;
                return unit;
            case 3:
                onClick((View) obj);
                return unit;
            case 4:
                onClick((View) obj);
                return unit;
            default:
                LanguageModel languageModel = (LanguageModel) obj;
                a9.a_2.g(languageModel, "it");
                localeActivity.currentLanguage = languageModel;
                return unit;
        }
    }

    /**
     * Only index 3 (back) and index 4 (apply) reach this method.
     */
    public final void onClick(View view) {
        int i = this.index;
        LocaleActivity localeActivity = this.activity;
        switch (i) {
            case 3:
                a9.a_2.g(view, "it");
                localeActivity.finish();
                return;
            default:
                a9.a_2.g(view, "it");
                LocaleSetupLambda localeSetupLambda = new LocaleSetupLambda(localeActivity, 1);
                q4.a_2 ad = localeActivity.pendingAdHolder;
                // When an ad is waiting, the save-and-navigate step is handed to the full-screen
                // callback instead of running here.
                if (ad != null) {
                    ad.setFullScreenContentCallback(new com.google.ads.mediation.d_2(localeSetupLambda, localeActivity, 1));
                    q4.a_2 loadedAd = localeActivity.pendingAdHolder;
                    if (loadedAd != null) {
                        loadedAd.show(localeActivity);
                        return;
                    }
                    return;
                }
                // No ad is pending, so the step runs at once.
                localeSetupLambda.b();
                return;
        }
    }
}
