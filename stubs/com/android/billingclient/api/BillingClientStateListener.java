// Stand-in for Play Billing's BillingClientStateListener (not served).
package com.android.billingclient.api;

import l3.h_2;

public interface BillingClientStateListener {
    void onBillingSetupFinished(h_2 billingResult);

    void onBillingServiceDisconnected();
}
