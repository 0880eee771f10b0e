package com.google.android.gms.internal.measurement;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.util.Calendar;

/**
 * The app's Timestamp helpers, as the code calls them through this merged holder: d gives the day
 * of the month, e tells whether two moments fall on the same calendar day (only the current day's
 * prayer rows can be used). f is the key of the stored session id that firebase-sessions reads.
 */
public final class o0_2 {
    public static final Preferences.Key<String> f = PreferencesKeys.stringKey("session_id");

    public static int d(n7.n_2 timestamp) {
        return calendar(timestamp).get(Calendar.DAY_OF_MONTH);
    }

    public static boolean e(n7.n_2 timestamp, n7.n_2 now) {
        Calendar first = calendar(timestamp);
        Calendar second = calendar(now);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    private static Calendar calendar(n7.n_2 timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(timestamp.c());
        return calendar;
    }
}
