/*
 * Keeps the subscription billing state that screens observe: a billing client chosen once at
 * construction, the product details keyed by product id, the latest purchase list and a premium
 * flag. ProductDetailsFetcher passes this view model as the listener in its billingClient calls,
 * and f and g are the listener methods that take a result code and a list. f replaces
 * productDetails with a fresh map. g publishes purchases to purchaseFlow and runs
 * acknowledgePurchase on each one, which ends in setPremium either at once or after a callback
 * reports code 0. buildFlowParams builds flow parameters from one product and one offer token.
 */
package app.premium;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.n4_2;
import kotlin.collections.CollectionsKt;
import com.google.android.gms.internal.play_billing.p1_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import l3.m_2;
import l3.n_2;
import l3.o;
import l3.y_2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONObject;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.ui.AppPreferences;

import dagger.hilt.android.lifecycle.HiltViewModel;
import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

@HiltViewModel
public final class BillingViewModel extends ViewModel implements o, n_2 {
    /**
     * ProductDetailsFetcher reads these ids to build its details query and tags each one with type
     * "subs", so any id added here is queried as a subscription.
     */
    public static final List subscriptionIds = CollectionsKt.listOf(new String[]{"premium_monthly", "premium_yearly"});

    /**
     * Assigned once in the constructor, either as y_2 or as b_2 depending on the metadata flag.
     * ProductDetailsFetcher and onCleared read it directly.
     */
    public final l3.b_2 billingClient;

    public Function1 purchaseCallback;

    /**
     * Starts null. g sets it to the raw purchase list only when the code is 0 and the list is
     * non-empty, so a later empty result does not clear it.
     */
    public final MutableStateFlow<Object> purchaseFlow = StateFlowKt.MutableStateFlow(null);

    public int state = 2;

    /**
     * Starts as an empty map and is replaced whole, never edited, each time f gets code 0.
     */
    public final MutableStateFlow<Map<String, m_2>> productDetails = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());

    /**
     * ProductDetailsFetcher sets this with postValue right after it sends the details query, so
     * the value can come from a non-main thread.
     */
    public final MutableLiveData<Boolean> queryComplete = new MutableLiveData<>();
    public final MutableLiveData purchaseResult;

    /** True once billing shows an owned, acknowledged subscription. */
    public final MutableStateFlow<Boolean> isPremium = StateFlowKt.MutableStateFlow(null);

    @Inject
    public BillingViewModel(@ApplicationContext Context context) {
        boolean z;
        l3.i_2 pendingPurchasesParams = new l3.i_2(false);
        if (!pendingPurchasesParams.a) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        try {
            // Flag 128 is PackageManager.GET_META_DATA. When the manifest has no metadata bundle,
            // metaData is null and the call throws, which the catch below turns into false.
            z = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", false);
        } catch (Exception e) {
            // Any lookup failure is logged and treated as false, so construction still goes on
            // with the plain client.
            p1_2.g("BillingClient", "Unable to retrieve metadata value for enableBillingOverridesTesting.", e);
            z = false;
        }
        // Both choices get the same params, the context and this view model, which implements the
        // o and n_2 listener interfaces.
        this.billingClient = z ? new y_2(pendingPurchasesParams, context, this) : new l3.b_2(pendingPurchasesParams, context, this);
        this.purchaseResult = new MutableLiveData();
    }

    /**
     * Precondition: offerToken must be non-empty or IllegalArgumentException is thrown. Any
     * default token read from productDetails is then replaced by the caller's token, so F always
     * ends as offerToken.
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
        java.util.Objects.requireNonNull((m_2) paramsBuilder.E, "ProductDetails is required for constructing ProductDetailsParams.");
        if (((m_2) paramsBuilder.E).h != null) {
            java.util.Objects.requireNonNull((String) paramsBuilder.F, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        List paramsList = CollectionsKt.listOf(new BillingFlowParams.ProductDetailsParams(paramsBuilder));
        // The one-element list is copied into a new ArrayList, so G is a mutable list holding
        // exactly one ProductDetailsParams.
        flowParams.G = new ArrayList(paramsList);
        return flowParams;
    }

    /**
     * A null purchase is ignored. Otherwise the purchase's JSON decides whether premium is set now
     * or only after billingClient.a answers.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        if (purchase != null) {
            JSONObject json = purchase.c;
            // A purchase with no "acknowledged" key counts as already acknowledged and makes the user premium.
            if (json.optBoolean("acknowledged", true)) {
                setPremium();
                return;
            }
            // The "token" key is tried first, and "purchaseToken" is the fallback when it is
            // absent.
            String token = json.optString("token", json.optString("purchaseToken"));
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            l3.a_2 params = new l3.a_2(0);
            params.D = token;
            // The callback checks only for code 0. Any other code leaves AppPreferences and
            // isPremium as they were, and nothing is retried.
            this.billingClient.a(result -> { if (result.a == 0) setPremium(); }, params);
        }
    }

    /**
     * On success it publishes product id to details, in list order. If an id appears twice, the
     * later entry wins. An empty list publishes an empty map.
     */
    public final void f(l3.h_2 billingResult, List productDetailsList) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(productDetailsList, "productDetailsList");
        // A non-zero code only logs the debug message, with an empty tag, and keeps the previous
        // productDetails map.
        int responseCode = billingResult.a;
        String debugMessage = billingResult.b;
        Intrinsics.checkNotNullExpressionValue(debugMessage, "getDebugMessage(...)");
        Log.d("", debugMessage);
        if (responseCode == 0) {
            Object detailsById = MapsKt.emptyMap();
            if (!productDetailsList.isEmpty()) {
                // collectionSizeOrDefault gives the list size. For the two subscription ids,
                // mapCapacity(2) is 3, so the floor of 16 is used.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(productDetailsList, 10));
                Map map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Object item : productDetailsList) {
                    String productId = ((m_2) item).c;
                    // If a product's c is null, this throws before setValue runs, so the whole
                    // update is dropped and the old map stays.
                    Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
                    map.put(productId, item);
                }
                detailsById = map;
            }
            this.productDetails.setValue((Map<String, m_2>) detailsById);
        }
    }

    @Override // l3.o
    public final void g(l3.h_2 billingResult, List list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Code 0 with a non-empty list publishes the list first and then acknowledges each
        // purchase in list order. Several owned purchases can each call setPremium, which sets the
        // same TRUE value.
        if (billingResult.a == 0) {
            if (list == null || list.isEmpty()) {
                return;
            }
            this.purchaseFlow.setValue(list);
            for (Purchase purchase : (List<Purchase>) list) {
                acknowledgePurchase(purchase);
            }
        }
    }

    @Override
    public final void onCleared() {
        // billingClient.b() is the only cleanup done when the owning store clears this view model.
        this.billingClient.b();
    }

    /**
     * App injects its own BillingViewModel (the one whose connection it starts). Hilt lets a
     * view model be injected only from a provider; screens get theirs from Hilt's factory.
     */
    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
    public static final class AppModule {
        @dagger.Provides
        static BillingViewModel provide(@ApplicationContext Context context) {
            // The provider has no scope annotation, so each injection point gets a new instance,
            // separate from any instance a screen gets through Hilt's view-model factory.
            return new BillingViewModel(context);
        }
    }

    /** An owned, acknowledged subscription makes the user premium. */
    private void setPremium() {
        // Only ever moves the state to true. Nothing here sets either the stored preference or the
        // flow back to false.
        AppPreferences.setPremium(true);
        this.isPremium.setValue(Boolean.TRUE);
    }
}
