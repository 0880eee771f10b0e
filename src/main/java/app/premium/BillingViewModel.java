package app.premium;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.e0_2;

import bc.l_2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.play_billing.k3_2;
import com.google.android.gms.internal.play_billing.p1_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import l3.m_2;
import l3.n_2;
import l3.o;
import l3.y_2;

import oc.v_2;

import org.json.JSONObject;

import rb.p_2;

public final class BillingViewModel extends a1_2 implements o, n_2 {
    /**
     * The product ids that ProductDetailsFetcher asks for as subscriptions.
     */
    public static final List subscriptionIds = k3_2.p(new String[]{"premium_monthly", "premium_yearly"});

    public final l3.b_2 billingClient;

    public l_2 purchaseCallback;

    public final v_2 purchaseFlow = m3.a_2.a(null);

    public int state = 2;

    public final e0_2 productDetails = new e0_2();

    public final e0_2 queryComplete = new e0_2();
    public final e0_2 purchaseResult;

    public BillingViewModel(Context context) {
        boolean z;
        l3.i_2 pendingPurchasesParams = new l3.i_2(false);
        if (!pendingPurchasesParams.a) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        try {
            // Flag 128 asks for manifest meta-data. Any failure, including an app with no
            // meta-data block, counts as false and selects the plain l3.b_2 client.
            z = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", false);
        } catch (Exception e) {
            p1_2.g("BillingClient", "Unable to retrieve metadata value for enableBillingOverridesTesting.", e);
            z = false;
        }
        this.billingClient = z ? new y_2(pendingPurchasesParams, context, this) : new l3.b_2(pendingPurchasesParams, context, this);
        this.purchaseResult = new e0_2();
    }

    /**
     * Any default token from productDetails.a() is always replaced by offerToken. A null or empty
     * offerToken throws IllegalArgumentException.
     */
    public static l3.c_2 buildFlowParams(m_2 productDetails, String offerToken) {
        l3.c_2 flowParams = new l3.c_2();
        n4_2 paramsBuilder = new n4_2((Object) null);
        paramsBuilder.E = productDetails;
        if (productDetails.a() != null) {
            String defaultToken = productDetails.a().a;
            if (defaultToken != null) {
                paramsBuilder.F = defaultToken;
            }
        }
        if (TextUtils.isEmpty(offerToken)) {
            throw new IllegalArgumentException("offerToken can not be empty");
        }
        paramsBuilder.F = offerToken;
        a9.a_2.I((m_2) paramsBuilder.E, "ProductDetails is required for constructing ProductDetailsParams.");
        if (((m_2) paramsBuilder.E).h != null) {
            a9.a_2.I((String) paramsBuilder.F, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        List paramsList = k3_2.o(new l3.d_2(paramsBuilder));
        flowParams.G = new ArrayList(paramsList);
        return flowParams;
    }

    public final void acknowledgePurchase(Purchase purchase) {
        if (purchase != null) {
            JSONObject json = purchase.c;
            // A purchase with no "acknowledged" key counts as already acknowledged and is skipped.
            if (json.optBoolean("acknowledged", true)) {
                return;
            }
            // Falls back to the "purchaseToken" key. When neither key exists, the token is an
            // empty string.
            String token = json.optString("token", json.optString("purchaseToken"));
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            l3.a_2 params = new l3.a_2(0);
            params.D = token;
            this.billingClient.a(new androidx.fragment.app.f_2(purchase, 6, this), params);
        }
    }

    /**
     * On success it publishes product id to details, in list order. If an id appears twice, the
     * later entry wins. An empty list publishes p_2.D instead of a map.
     */
    public final void f(l3.h_2 billingResult, List productDetailsList) {
        a9.a_2.g(billingResult, "billingResult");
        a9.a_2.g(productDetailsList, "productDetailsList");
        int responseCode = billingResult.a;
        String debugMessage = billingResult.b;
        a9.a_2.f(debugMessage, "getDebugMessage(...)");
        Log.d("", debugMessage);
        if (responseCode == 0) {
            Object detailsById = p_2.D;
            if (!productDetailsList.isEmpty()) {
                int capacity = a9.a_2.p(rb.i_2.L(productDetailsList, 10));
                // The map capacity never drops below 16.
                Map map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Object item : productDetailsList) {
                    String productId = ((m_2) item).c;
                    a9.a_2.f(productId, "getProductId(...)");
                    map.put(productId, item);
                }
                detailsById = map;
            }
            this.productDetails.f(detailsById);
        }
    }

    @Override // l3.o
    public final void g(l3.h_2 billingResult, List list) {
        a9.a_2.g(billingResult, "billingResult");
        if (billingResult.a == 0) {
            if (list == null || list.isEmpty()) {
                return;
            }
            this.purchaseFlow.g(list);
            for (Purchase purchase : (List<Purchase>) list) {
                acknowledgePurchase(purchase);
            }
        }
    }

    @Override
    public final void b() {
        this.billingClient.b();
    }
}
