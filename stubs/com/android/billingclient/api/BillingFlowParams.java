// Stand-in for Play Billing's BillingFlowParams (not served): the products of one purchase flow.
package com.android.billingclient.api;

import com.google.android.gms.internal.measurement.n4_2;

import java.util.List;

import l3.m_2;

public final class BillingFlowParams {
    public final List<ProductDetailsParams> productDetailsParamsList;

    public BillingFlowParams(List<ProductDetailsParams> productDetailsParamsList) {
        this.productDetailsParamsList = productDetailsParamsList;
    }

    /** The product and the offer token of the plan to buy. */
    public static final class ProductDetailsParams {
        public final m_2 productDetails;
        public final String offerToken;

        public ProductDetailsParams(n4_2 builder) {
            this.productDetails = (m_2) builder.E;
            this.offerToken = (String) builder.F;
        }
    }
}
