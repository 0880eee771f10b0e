// Stand-in for Play Billing's ProxyBillingActivityV2 (not served): the activity that hosts a
// billing dialog and hands its result to the receiver Y.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver Y;
}
