// Stand-in for Play Billing's internal log and intent helper (not served).
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

import l3.h_2;

public final class p1_2 {
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** The billing result that a billing activity put in its result intent (RESPONSE_CODE). */
    public static h_2 c(Intent intent, String tag) {
        if (intent == null) {
            f(tag, "Got null intent!");
            return new h_2(6, "An internal error occurred.");
        }
        return new h_2(intent.getIntExtra("RESPONSE_CODE", 6), intent.getStringExtra("DEBUG_MESSAGE"));
    }
}
