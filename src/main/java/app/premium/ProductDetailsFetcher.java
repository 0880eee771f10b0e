/*
 * Acts once billing setup finishes. Only a result code of 0 leads to any work. When the client is
 * ready, it first asks for owned subscriptions with the view model as listener, and any error
 * result from the failure branches goes to the view model's g. It then builds one details query
 * over BillingViewModel.subscriptionIds and sends it to billingClient.e with the view model as
 * listener, whose f receives the details. Finally it posts queryComplete.
 */
package app.premium;

import android.text.TextUtils;

import com.android.billingclient.api.BillingClientStateListener;

import com.google.android.gms.internal.play_billing.a0_2;
import com.google.android.gms.internal.play_billing.p1_2;
import com.google.android.gms.internal.play_billing.u0_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import l3.d0_2;
import l3.p_2;
import l3.q_2;
import l3.r;
import l3.s_2;

public final class ProductDetailsFetcher implements BillingClientStateListener {

    public final BillingViewModel viewModel;

    public ProductDetailsFetcher(BillingViewModel billingViewModel) {
        this.viewModel = billingViewModel;
    }

    @Override
    public final void onBillingSetupFinished(l3.h_2 billingResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Any other code returns without querying anything and without posting queryComplete.
        if (billingResult.a == 0) {
            BillingViewModel billingViewModel = this.viewModel;
            l3.b_2 billingClient = billingViewModel.billingClient;
            // Query the subscriptions already owned before loading product details.
            if (billingClient.isReady()) {
                // The view model is the listener for owned purchases, so its g method receives
                // these results.
                l3.o ownedProductsListener = billingViewModel;
                if (!billingClient.isReady()) {
                    l3.h_2 result = d0_2.k;
                    billingClient.s(2, 9, result);
                    a0_2 ignored = com.google.android.gms.internal.play_billing.d0_2.E;
                    ownedProductsListener.g(result, u0_2.H);
                } else if (TextUtils.isEmpty("subs")) {
                    p1_2.f("BillingClient", "Please provide a valid product type.");
                    l3.h_2 result = d0_2.f;
                    billingClient.s(50, 9, result);
                    a0_2 ignored = com.google.android.gms.internal.play_billing.d0_2.E;
                    ownedProductsListener.g(result, u0_2.H);
                } else if (l3.b_2.g(new s_2(billingClient, "subs", ownedProductsListener, 1), 30000L, new androidx.appcompat.widget.k_2(billingClient, ownedProductsListener, 8), billingClient.q(), billingClient.k()) == null) {
                    l3.h_2 result = billingClient.h();
                    billingClient.s(25, 9, result);
                    a0_2 ignored = com.google.android.gms.internal.play_billing.d0_2.E;
                    ownedProductsListener.g(result, u0_2.H);
                }
            }
            u2.f_2 paramsBuilder = new u2.f_2();
            ArrayList productList = new ArrayList();
            for (String str : (List<String>) BillingViewModel.subscriptionIds) {
                p_2 product = new p_2();
                // Every id gets product type "subs". The null check below cannot fire for the
                // constant ids in the list.
                product.a = str;
                product.b = "subs";
                String productId = product.a;
                if (productId == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                productList.add(new q_2(product));
            }
            // Emptying subscriptionIds would make this throw inside the setup callback.
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet productTypes = new HashSet();
            Iterator it = productList.iterator();
            while (it.hasNext()) {
                q_2 productItem = (q_2) it.next();
                // "play_pass_subs" items are left out of the type check. Since every product here
                // is "subs", the set holds one type and the check passes.
                if (!"play_pass_subs".equals(productItem.b)) {
                    productTypes.add(productItem.b);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            paramsBuilder.E = com.google.android.gms.internal.play_billing.d0_2.E(productList);
            if (paramsBuilder.E == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            r queryParams = new r(paramsBuilder);
            billingViewModel.billingClient.e(queryParams, billingViewModel);
            // Posted right after the query is handed to billingClient.e, not when f runs, so a
            // TRUE value does not mean that productDetails has been filled.
            billingViewModel.queryComplete.postValue(Boolean.TRUE);
        }
    }

    /** Nothing is retried: the next start connects again. */
    @Override
    public final void onBillingServiceDisconnected() {
    }
}
