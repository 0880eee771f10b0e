// Stand-in for the R8 copy of Tasks.forResult in Play Billing (not served).
package com.google.android.gms.internal.play_billing;
import tasks.TaskResult;

public final class n5_2 {
    public static TaskResult n(Object value) {
        return new TaskResult(value);
    }
}
