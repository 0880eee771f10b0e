// Stand-in for Play Billing's BillingFlowParams (not served): the products of one purchase flow.
package com.android.billingclient.api;

import java.util.List;

import l3.d_2;

public final class BillingFlowParams {
    public final List<d_2> productDetailsParamsList;

    public BillingFlowParams(List<d_2> productDetailsParamsList) {
        this.productDetailsParamsList = productDetailsParamsList;
    }
}
