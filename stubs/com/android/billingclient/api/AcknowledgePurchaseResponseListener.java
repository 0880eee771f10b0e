// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (not served).
package com.android.billingclient.api;

import l3.h_2;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(h_2 billingResult);
}
