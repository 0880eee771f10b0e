// Stand-in for Play Billing's BillingClient (not served). It answers unpaid: two subscriptions,
// premium_monthly and premium_yearly, each with one offer token and a price; no purchase is owned,
// and a launched billing flow ends without a purchase (user canceled). Only a test's own call,
// ownForTest, gives this client an owned purchase. Results reach the listeners on the main thread.
package l3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class b_2 {
    private static final h_2 OK = new h_2(0, "");
    private static final String[][] CATALOG = {
            {"premium_monthly", "subs", "premium_monthly-offer", "$1.99"},
            {"premium_yearly", "subs", "premium_yearly-offer", "$9.99"},
    };

    private final Context context;
    private final o purchasesListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<JSONObject> owned = new ArrayList<>();
    private boolean connected;

    /** The last flow launched while connected; the stand-in records it and buys nothing. */
    public BillingFlowParams lastLaunchedFlow;

    public b_2(i_2 pendingPurchasesParams, Context context, o purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
    }

    public void startConnection(BillingClientStateListener listener) {
        connected = true;
        handler.post(() -> listener.onBillingSetupFinished(OK));
    }

    public boolean isReady() {
        return connected;
    }

    /** endConnection */
    public void b() {
        connected = false;
    }

    /** queryProductDetailsAsync: the catalog entries asked for, in the order asked. */
    public void e(r params, n_2 listener) {
        if (!connected) {
            handler.post(() -> listener.f(d0_2.k, Collections.emptyList()));
            return;
        }
        List<m_2> found = new ArrayList<>();
        for (q_2 product : params.a) {
            for (String[] entry : CATALOG) {
                if (entry[0].equals(product.a) && entry[1].equals(product.b)) {
                    found.add(new m_2(entry[0], entry[1], Collections.singletonList(new m_2.SubscriptionOfferDetails(entry[2], entry[3]))));
                }
            }
        }
        handler.post(() -> listener.f(OK, found));
    }

    public h_2 launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return d0_2.k;
        }
        lastLaunchedFlow = params;
        handler.post(() -> purchasesListener.g(new h_2(1, "User canceled."), null));
        return OK;
    }

    /** acknowledgePurchase(params, listener) */
    public void a(AcknowledgePurchaseResponseListener listener, a_2 params) {
        h_2 result = connected ? new h_2(8, "Item not owned.") : d0_2.k;
        for (JSONObject purchase : owned) {
            if (connected && purchase.optString("purchaseToken").equals(params.D)) {
                put(purchase, "acknowledged", true);
                result = OK;
            }
        }
        h_2 response = result;
        handler.post(() -> listener.onAcknowledgePurchaseResponse(response));
    }

    /** queryPurchasesAsync, run by s_2: the owned purchases of one product type. */
    void queryPurchases(String productType, o listener) {
        List<Purchase> purchases = new ArrayList<>();
        for (JSONObject purchase : owned) {
            if (productType.equals(purchase.optString("productType"))) {
                purchases.add(purchase(purchase));
            }
        }
        handler.post(() -> listener.g(OK, purchases));
    }

    /** Runs a billing call at once and calls onTimeout if it has not finished in time. */
    public static Future g(Callable call, long timeoutMillis, Runnable onTimeout, Handler handler, Executor executor) {
        FutureTask task = new FutureTask(call);
        executor.execute(task);
        handler.postDelayed(() -> {
            if (!task.isDone()) {
                task.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return task;
    }

    /** The result of a call that could not be run or timed out. */
    public h_2 h() {
        return connected ? new h_2(6, "Timeout communicating with service.") : d0_2.k;
    }

    /** The stand-in runs its calls on the caller's thread. */
    public Executor k() {
        return Runnable::run;
    }

    public Handler q() {
        return handler;
    }

    /** Logs a failed call. */
    public void s(int reason, int operation, h_2 result) {
        Log.w("BillingClient", "Call " + operation + " failed (" + reason + "): " + result.a + " " + result.b);
    }

    /**
     * Test hook: the account now owns a purchased, unacknowledged subscription to productId, and
     * the purchase reaches the purchases listener as Play delivers one. Nothing in the app calls it.
     */
    public void ownForTest(String productId) {
        JSONObject purchase = new JSONObject();
        put(purchase, "productId", productId);
        put(purchase, "productType", "subs");
        put(purchase, "packageName", context.getPackageName());
        put(purchase, "purchaseToken", "token-" + productId + "-" + owned.size());
        put(purchase, "purchaseState", 0);
        put(purchase, "acknowledged", false);
        owned.add(purchase);
        List<Purchase> update = Collections.singletonList(purchase(purchase));
        handler.post(() -> purchasesListener.g(OK, update));
    }

    private static Purchase purchase(JSONObject json) {
        try {
            return new Purchase(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
