// Stand-in for a play-services-ads FullScreenContentCallback under the obfuscated name the code
// uses (not served here): once the full-screen ad closes, or fails to show, it runs the action
// the caller handed in (the next step that waited behind the ad).
package com.google.ads.mediation;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function0;

public class d_2 extends FullScreenContentCallback {
    private final Function0<?> action;

    public d_2(Function0<?> action, Activity activity, int variant) {
        this.action = action;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        action.invoke();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        action.invoke();
    }
}
