/*
 * Routes many unrelated callbacks through one class, where the integer type set by the constructor
 * picks a role and payload holds the object that role works on. Constructors build the payload,
 * sometimes choosing an implementation by SDK level. Methods then cast payload to the type they
 * expect, so a method called on a holder built for another role fails with ClassCastException. The
 * roles cover protobuf field writing, screen-URL and session timing for measurement, crash
 * breadcrumbs and cached-report sending, a billing result, toolbar and bottom-navigation menu
 * routing, WebView message conversion, reading a settings table into a map, and the retry
 * callbacks for ads signal WebView setup. The setEventReceiver method replaces payload after
 * construction.
 */
package app.dispatch;

import analytics.CrashLogger;
import analytics.MeasurementState;
import analytics.MeasurementHost;
import analytics.LevelSwitchMap;
import analytics.SessionStore;
import analytics.Flags;
import analytics.MeasurementCore;
import analytics.MeasurementSettings;

import reporting.AdsReporting;
import reporting.BreadcrumbTask;
import reporting.CrashlyticsController;
import reporting.CrashlyticsCore;
import reporting.EventReceiver;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.h3_2;
import androidx.appcompat.widget.n1_2;
import androidx.datastore.preferences.protobuf.g0_2;
import androidx.datastore.preferences.protobuf.l1_2;
import androidx.datastore.preferences.protobuf.q_2;

import fontstyle.FontStyleReader;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.common.internal.r;
import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.ads.zzgcd;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.play_billing.n5_2;
import com.google.android.gms.internal.play_billing.p1_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.firebase.components.ComponentDiscoveryService;
import com.selronor.digitalcompass.R;
import com.selronor.digitalcompass.di.App;
import com.selronor.digitalcompass.presentation.level.LevelActivity;
import com.selronor.digitalcompass.presentation.main.MainActivity;

import androidx.navigation.ui.NavigationUI;

import tasks.SuccessStep;
import tasks.TaskResult;
import tasks.TaskSource;

import androidx.navigation.NavController;

import callbacks.RemoteTask;
import callbacks.SettingsTaskHolder;

import androidx.appcompat.view.menu.MenuBuilder;

import viewcompat.ContentBuilderApi31;
import viewcompat.ContentBuilderLegacy;
import androidx.core.view.WindowInsetsCompat;
import viewcompat.InsetsBuilderApi20;
import viewcompat.InsetsBuilderApi29;
import viewcompat.InsetsBuilderApi30;
import viewcompat.InsetsBuilderBase;

import webbridge.ReplyProxy;
import webbridge.ReplyProxyFactory;
import webbridge.WebFeatureSet;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import adsconfig.AdsFlags;

import store.EntryStore;

import adslog.AdsLog;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import functions.FoldContext;

import supply.LazySupplier;
import supply.LazyValue;
import supply.LoadMode;
import supply.LoadModes;
import supply.ValueProvider;
import supply.ValueSource;

import toolbarsupport.ToolbarMenuCallback;
import actionbar.ActionBarHost;
import navbar.ItemSelectedListener;
import navbar.NavigationBar;
import listeners.NavigationListener;
import com.google.android.gms.common.internal.Preconditions;
import support.DeferredState;
import support.DeferredValue;
import dynamic.ModuleSource;
import dynamic.PendingAction;
import remote.RemoteClient;
import remote.RemoteService;
import binder.BinderCodec;
import binder.BinderStub;
import settings.AppSettings;
import records.StoreEntry;
import androidx.core.provider.FontsContractCompat;
import boundary.BoundaryReflection;
import webports.WebPort;
import webmessage.WebMessage;
import webmessage.WebMessageListener;
import androidx.collection.ArrayMap;
import signals.SignalGenerator;
import textviews.TextViewHelper;
import threads.SignalThread;
import status.SignalStarter;
import status.Status;
import adsruntime.AdsRuntime;
import params.GroupParams;
import events.EventListener;
import breadcrumbs.BreadcrumbSource;
import analyticsevents.AnalyticsReceiver;
import folding.Folder;

/**
 * Holder whose role is picked by {@code type}; {@code payload} carries the object that role works on.
 */
public class ProxyHolder implements n1_2, h3_2, MenuBuilder.Callback, FontStyleReader, WebMessageListenerBoundaryInterface, androidx.activity.result.ActivityResultCallback, SignalStarter, zzgcd, RemoteTask, LazySupplier, EventListener, BreadcrumbSource, AnalyticsReceiver, SuccessStep, Folder {

    public static volatile ProxyHolder instance;
    /**
     * Role tag. Methods check only 3 (toolbar menu forwarding), 18 (lazy value instead of a query)
     * and 29 (Field-based toString); every other method assumes payload already has the right
     * type.
     */
    public int type;
    /**
     * Object of the current role, cast without a check by each method that uses it; it stays null
     * for tags 17 and 26 and until setEventReceiver sets it.
     */
    public Object payload;

    /**
     * Tag 4 with a LinkedHashMap whose third argument true selects access order, so iteration runs
     * from least to most recently used entry; putValue writes into it.
     */
    public ProxyHolder() {
        this.type = 4;
        this.payload = new LinkedHashMap<>(0, 0.75F, true);
    }

    /**
     * Tag 7 gets an empty insets builder, tag 26 leaves payload null, and any other tag gets an
     * empty HashSet.
     */
    public ProxyHolder(int type) {
        this.type = type;
        if (type != 7) {
            if (type != 26) {
                this.payload = new HashSet();
                return;
            }
            return;
        }
        // SDK 30 and up takes the Api30 builder, SDK 29 the Api29 one, and anything lower the
        // Api20 one; on SDK 29, for example, the first test fails and the second picks
        // InsetsBuilderApi29.
        this.payload = Build.VERSION.SDK_INT >= 30 ? new InsetsBuilderApi30() : Build.VERSION.SDK_INT >= 29 ? new InsetsBuilderApi29() : new InsetsBuilderApi20();
    }

    /**
     * Tag 6; SDK 31 and up gets ContentBuilderApi31, older releases the legacy builder, and both
     * receive the same clip data and flags.
     */
    public ProxyHolder(ClipData data, int flags) {
        this.type = 6;
        this.payload = Build.VERSION.SDK_INT >= 31 ? new ContentBuilderApi31(data, flags) : new ContentBuilderLegacy(data, flags);
    }

    /**
     * Tag 10; a null view is rejected before any helper is built, so payload is never set to a
     * helper over null.
     */
    public ProxyHolder(TextView textView) {
        this.type = 10;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.payload = new TextViewHelper(textView);
    }

    /**
     * Tag 8, adapting field writes onto the q_2 output. The back-reference stored in output.c lets
     * writeGroup hand this holder to a schema for nested fields.
     */
    public ProxyHolder(q_2 output) {
        this.type = 8;
        Charset charset = g0_2.a;
        // The tag is already 8 when a null output throws, but payload stays unset.
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.payload = output;
        output.c = this;
    }

    /**
     * Delegates to the general constructor with tag 23.
     */
    public ProxyHolder(MaterialButtonToggleGroup group) {
        this(group, 23);
    }

    /**
     * Tag 17; the params argument is not stored, so payload stays null.
     */
    public ProxyHolder(GroupParams params) {
        this.type = 17;
    }

    /**
     * Tag 7 seeded with existing insets, using the same SDK thresholds as the tag-only
     * constructor.
     */
    public ProxyHolder(WindowInsetsCompat insets) {
        this.type = 7;
        int sdk = Build.VERSION.SDK_INT;
        this.payload = sdk >= 30 ? new InsetsBuilderApi30(insets) : sdk >= 29 ? new InsetsBuilderApi29(insets) : new InsetsBuilderApi20(insets);
    }

    /**
     * The argument is ignored; payload becomes the ComponentDiscoveryService class object under
     * tag 25.
     */
    public ProxyHolder(Object ignored) {
        this(ComponentDiscoveryService.class, 25);
    }

    /**
     * General form that stores both values as given, with no checks.
     */
    public ProxyHolder(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Tag 29; a null field throws at once, so toString can delegate to the field.
     */
    public ProxyHolder(Field field) {
        this.type = 29;
        this.payload = Objects.requireNonNull(field);
    }

    /**
     * Tag 20; a null source is rejected before it is stored.
     */
    public ProxyHolder(ModuleSource source) {
        this.type = 20;
        Preconditions.checkNotNull(source);
        this.payload = source;
    }

    /**
     * Tag 18; the provider is stored even if null, and loadRowsAsMap later wraps it as a
     * ValueSource.
     */
    public ProxyHolder(ValueProvider provider) {
        this.type = 18;
        this.payload = provider;
    }

    /**
     * Copies every bundle key into a nested parameters object, so name click with bundle {id=5}
     * gives {"name":"click","parameters":{"id":5}}. A JSONException from either put reaches the
     * caller, and recordBreadcrumb catches it.
     */
    public static String buildEventJson(Bundle bundle, String eventName) throws JSONException {
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }

        JSONObject eventJson = new JSONObject();
        eventJson.put("name", eventName);
        eventJson.put("parameters", parameters);
        return eventJson.toString();
    }

    /**
     * ZigZag encoding keeps small negative numbers small before the same V call that writeInt32
     * uses. For -2, (-2 << 1) is -4, (-2 >> 31) is -1, and -4 ^ -1 is 3. In the same way 0, -1 and
     * 1 become 0, 1 and 2.
     */
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        ((q_2) this.payload).V(fieldNumber, (value << 1) ^ (value >> 31));
    }

    /**
     * 64-bit ZigZag, written through the same X call as writeUInt64; -1 gives (-2) ^ (-1) = 1 and
     * 1 gives 2.
     */
    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        ((q_2) this.payload).X(fieldNumber, (value << 1) ^ (value >> 63));
    }

    /**
     * Runs only on the store's thread after the activity checks, and does nothing while
     * measurement is disabled.
     */
    public final void setCurrentScreenUrl(String screen, Bundle bundle) {
        SessionStore sessionStore = ((MeasurementCore) this.payload).sessionStore;
        MeasurementCore.checkActive(sessionStore);
        sessionStore.checkOnThread();
        if (((MeasurementCore) this.payload).isDisabled()) {
            return;
        }
        String url = null;
        // An empty bundle leaves url null, so the screen name alone is never recorded and the
        // stored URL and timestamp stay as they were.
        if (!bundle.isEmpty()) {
            // A null or empty screen becomes the path auto, so the URL always has a path.
            if (screen == null || screen.isEmpty()) {
                screen = "auto";
            }
            Uri.Builder builder = new Uri.Builder();
            builder.path(screen);
            // Each key becomes a query parameter read with getString, so screen home with bundle
            // {tab=a} builds home?tab=a.
            for (String key : bundle.keySet()) {
                builder.appendQueryParameter(key, bundle.getString(key));
            }
            url = builder.build().toString();
        }
        // The URL is stored before the timestamp, and each state read is re-checked;
        // hasPendingSession and isSessionExpired read this timestamp.
        if (!TextUtils.isEmpty(url)) {
            MeasurementState urlState = ((MeasurementCore) this.payload).state;
            MeasurementCore.checkInitialized(urlState);
            urlState.currentScreenUrl.set(url);
            MeasurementState timeState = ((MeasurementCore) this.payload).state;
            MeasurementCore.checkInitialized(timeState);
            long now = System.currentTimeMillis();
            timeState.screenTimestamp.set(now);
        }
    }

    /**
     * Level is 1-based, so level 1 reads ordinals[0]. It first picks a logger and then a call
     * shape from the number of arguments.
     */
    public final void logLevelMessage(int level, String str, List list, boolean monitored, boolean fallback) {
        CrashLogger logger;
        switch (LevelSwitchMap.ordinals[level - 1]) {
            case 1:
                logger = ((MeasurementHost) this.payload).getSettings().debugLog;
                break;
            case 2:
                MeasurementSettings errorSettings = ((MeasurementHost) this.payload).getSettings();
                // For errors and warnings, monitored takes precedence, and fallback is only
                // consulted when monitored is false.
                if (monitored) {
                    logger = errorSettings.monitoredErrorLog;
                    break;
                } else if (!fallback) {
                    logger = errorSettings.plainErrorLog;
                    break;
                } else {
                    logger = errorSettings.fallbackErrorLog;
                    break;
                }
            case 3:
                MeasurementSettings warnSettings = ((MeasurementHost) this.payload).getSettings();
                if (monitored) {
                    logger = warnSettings.monitoredWarnLog;
                    break;
                } else if (!fallback) {
                    logger = warnSettings.plainWarnLog;
                    break;
                } else {
                    logger = warnSettings.fallbackWarnLog;
                    break;
                }
            case 4:
                logger = ((MeasurementHost) this.payload).getSettings().infoLog;
                break;
            // Any ordinal other than 1 to 4 falls back to the verbose logger.
            default:
                logger = ((MeasurementHost) this.payload).getSettings().verboseLog;
                break;
        }
        // One argument calls logOne(arg, message) and two call logTwo(arg0, message, arg1); three
        // call logThree(message, a, b, c). Zero or more than three log only the message and drop
        // the arguments, so each arity passes the message in a different position.
        int size = list.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    logger.log(str);
                    return;
                } else {
                    logger.logThree(str, list.get(0), list.get(1), list.get(2));
                    return;
                }
            }
            logger.logTwo(list.get(0), str, list.get(1));
            return;
        }
        logger.logOne(list.get(0), str);
    }

    /**
     * A positive timestamp means setCurrentScreenUrl stored a URL; zero or a negative value counts
     * as no pending session.
     */
    public final boolean hasPendingSession() {
        MeasurementState state = ((MeasurementCore) this.payload).state;
        MeasurementCore.checkInitialized(state);
        return state.screenTimestamp.get() > 0;
    }

    /**
     * With no pending session this returns false. Otherwise it compares the time since the stamp
     * with the SCREEN_TIMEOUT setting, strictly greater: stamp 1000, now 61000 and timeout 30000
     * give 60000 > 30000, so it has expired, and an elapsed time equal to the timeout has not.
     */
    public final boolean isSessionExpired() {
        if (!hasPendingSession()) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        MeasurementState state = ((MeasurementCore) this.payload).state;
        MeasurementCore.checkInitialized(state);
        return currentTimeMillis - state.screenTimestamp.get() > ((MeasurementCore) this.payload).config.getLong(null, Flags.SCREEN_TIMEOUT);
    }

    @Override
    public final void recordBreadcrumb(Bundle bundle, String name) {
        // Until setEventReceiver stores a receiver, payload is null and breadcrumbs are dropped
        // silently.
        EventReceiver receiver = (EventReceiver) this.payload;
        if (receiver == null) return;
        try {
            String eventJson = buildEventJson(bundle, name);
            // The entry is the JSON event behind a $A$: prefix, and its age is the time in
            // milliseconds since the core's startTime.
            String breadcrumbEntry = "$A$:" + eventJson;
            CrashlyticsCore core = receiver.core;
            long age = System.currentTimeMillis() - core.startTime;
            // The write is handed to the main worker, so this method returns before the breadcrumb
            // is stored.
            core.workers.main.submit(new BreadcrumbTask(core, age, breadcrumbEntry, 0));
        } catch (JSONException ex) {
            // A serialization failure is only logged; the event is lost and the caller sees no
            // error.
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
        }
    }

    @Override
    public final Object processSettingsMap(FoldContext context, Object entries, Object ignored) {
        // Returns null when every entry is already synced, including for an empty map. An unsynced
        // entry is stored again as a copy with the same fields and synced set to true.
        Set entrySet = ((Map) entries).entrySet();
        Iterator it = entrySet.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            StoreEntry value = (StoreEntry) entry.getValue();
            if (!value.synced) {
                ((EntryStore) this.payload).put(new StoreEntry(value.key, value.name, value.value, true, value.extra));
                throw null;
            }
        }
        return null;
    }

    @Override
    public final TaskResult onAppSettingsReceived(Object appSettings) {
        // A null settings object skips sending but still returns the same completed n5_2.n(null)
        // value as the success path.
        if (((AppSettings) appSettings) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return n5_2.n(null);
        }
        // ensureReady runs before any report is sent. Cached reports are then sent on the
        // data-collection executor, and only after that is unsentReports resolved with null.
        CrashlyticsController.ensureReady((CrashlyticsController) ((SettingsTaskHolder) this.payload).controller);
        CrashlyticsController crashlyticsInternal = (CrashlyticsController) ((SettingsTaskHolder) this.payload).controller;
        crashlyticsInternal.reportManager.sendReports(null, crashlyticsInternal.dataCollection.executor);

        CrashlyticsController crashlyticsInternal2 = (CrashlyticsController) ((SettingsTaskHolder) this.payload).controller;
        crashlyticsInternal2.unsentReports.trySetResult(null);
        return n5_2.n(null);
    }

    /**
     * Only valid for tag 7 holders, whose payload is one of the insets builders chosen by SDK
     * level.
     */
    public final WindowInsetsCompat getSnapshot() {
        return ((InsetsBuilderBase) this.payload).build();
    }

    /**
     * Font matching reads the weight straight from each FontsContractCompat.FontInfo; any other
     * entry type fails the cast.
     */
    @Override
    public final int getWeight(Object entry) {
        return ((FontsContractCompat.FontInfo) entry).getWeight();
    }

    @Override
    public final void onActivityResult(Object result) {
      ProxyBillingActivityV2 proxyActivity = (ProxyBillingActivityV2) this.payload;
      androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
      Intent intent = activityResult.getData();
      // The billing response code comes from the result intent, so the caller's receiver sees it
      // whatever resultCode the activity returned.
      int intentResponseCode = p1_2.c(intent, "ProxyBillingActivityV2").a;
      ResultReceiver resultReceiver = proxyActivity.Y;
      if (resultReceiver != null) {
        // A null intent forwards null extras rather than failing.
        resultReceiver.send(intentResponseCode, intent == null ? null : intent.getExtras());
      }
      int responseCode = activityResult.getResultCode();
      // Anything other than RESULT_OK with billing code 0 is logged, but the flow continues in the
      // same way.
      if (responseCode != Activity.RESULT_OK || intentResponseCode != 0) {
        p1_2.f("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + responseCode + " and billing's responseCode: " + intentResponseCode);
      }
      // The proxy activity is finished whatever the result codes were.
      proxyActivity.finish();
    }

    @Override
    public final boolean isItalic(Object entry) {
        // Reads italic directly from the FontInfo entry, as getWeight does.
        return ((FontsContractCompat.FontInfo) entry).isItalic();
    }

    @Override
    public final String[] getSupportedFeatures() {
        // Tells the WebView boundary that this listener accepts message-listener callbacks and
        // array-buffer payloads, which onPostMessage can convert.
        return new String[] { "WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER" };
    }

    @Override
    public final void setEventReceiver(EventReceiver receiver) {
        // Replaces whatever payload held, which is what recordBreadcrumb later reads as its
        // receiver.
        this.payload = receiver;
        // Level 3 is Log.DEBUG, so the confirmation is written only when debug logging is enabled
        // for that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public final void sendParcelTransaction(com.google.android.gms.common.internal.j_2 client, Object taskSource) {
      try {
        com.google.android.gms.common.internal.f_2 gmsClient = (RemoteClient) client;
        BinderStub stub = (RemoteService) gmsClient.getService();
        r request = (r) this.payload;
        Parcel parcel = Parcel.obtain();
        // The parcel starts with the stub's interface token. Then comes a 0 for a null request, or
        // a 1 followed by the request's own parcel form.
        parcel.writeInterfaceToken(stub.descriptor);
        int marker = BinderCodec.marker;
        if (request == null) {
          parcel.writeInt(0);
        } else {
          parcel.writeInt(1);
          request.writeToParcel(parcel, 0);
        }
        try {
          // Transaction code 1 with flag 1 (IBinder.FLAG_ONEWAY) sends no reply parcel, so the
          // call does not wait for a result.
          stub.remote.transact(1, parcel, null, 1);
        } finally {
          // The parcel is recycled in finally, so it goes back even when transact throws.
          parcel.recycle();
        }
        ((TaskSource) taskSource).setResult(null);
      } catch (Throwable thrown) {
        // The task result is set only after a successful send. Any throwable, including a checked
        // RemoteException, is rethrown unchanged without being declared.
        throw sneakyThrow(thrown);
      }
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        if (this.type == 3) {
            // Toolbar role: the toolbar's click listener is read reflectively, and a missing
            // listener means the item is not handled.
            ActionMenuView.OnMenuItemClickListener cb = (ActionMenuView.OnMenuItemClickListener) ToolbarMenuCallback.field(this.payload, "mOnMenuItemClickListener");
            if (cb != null) {
                ToolbarMenuCallback menuCallback = (ToolbarMenuCallback) cb;
                boolean result;
                if (menuCallback.hostHandles(item)) {
                    result = true;
                } else {
                    // When the host does not handle the item, it goes to the window callback with
                    // feature id 0, found through the toolbar's listener holder.
                    Object listener = ToolbarMenuCallback.field(menuCallback.toolbar, "mOnMenuItemClickListener");
                    result = (listener != null)
                        ? ((ActionBarHost) ((ProxyHolder) listener).payload).windowCallback.onMenuItemSelected(0, item)
                        : false;
                }
                if (result) {
                    return true;
                }
            }
            return false;
        }
        int defaultIndex = NavigationBar.DEFAULT_INDEX;
        // Navigation-bar role: with no selected-item listener the method returns false.
        ItemSelectedListener selectedListener = ((NavigationBar) this.payload).selectedListener;
        if (selectedListener != null) {
            NavigationListener navigationListener = (NavigationListener) selectedListener;
            boolean handled;
            switch (navigationListener.kind) {
                case 2:
                    // Kind 2 lets NavigationUI map the item to a destination of the given
                    // controller, and the handled flag comes from that call.
                    handled = NavigationUI.onNavDestinationSelected(item, (NavController) navigationListener.target);
                    break;
                default: {
                    MainActivity activity = (MainActivity) navigationListener.target;
                    BottomNavigationView bottomNavigation = MainActivity.bottomNavigationView;
                    App app = App.instance;
                    int itemId = item.getItemId();
                    // The level item opens LevelActivity instead of navigating; every other item
                    // goes through the activity's nav controller, and this branch counts the item
                    // as handled in both cases.
                    if (itemId != R.id.menuLevel) {
                        NavigationUI.onNavDestinationSelected(item, activity.navController);
                    } else {
                        activity.startActivity(new Intent(activity, LevelActivity.class));
                    }
                    handled = true;
                    break;
                }
            }
            // A listener that did not handle the item leaves the menu event to the caller
            if (!handled) {
                return true;
            }
        }
        return false;
    }

    public final void resetListeners(DeferredValue value) {
        // The value is stored before the queued actions run, so each action can read it; actions
        // run in queue order.
        DeferredState state = (DeferredState) this.payload;
        state.value = value;
        for (PendingAction action : (LinkedList<PendingAction>) state.pending) {
            action.run();
        }
        ((DeferredState) this.payload).pending.clear();
        ((DeferredState) this.payload).callback = null;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        // Only toolbar holders forward mode changes, to the menu-builder callback read
        // reflectively; other roles ignore them.
        if (this.type == 3) {
            MenuBuilder.Callback layout = (MenuBuilder.Callback) ToolbarMenuCallback.field(this.payload, "mMenuBuilderCallback");
            if (layout != null) {
                layout.onMenuModeChange(menu);
            }
        }
    }

    public final Object putValue(Object key, Object value) {
        // Returns the previous value or null. On the access-ordered map from the default
        // constructor the touched key moves to the most-recent end.
        return ((LinkedHashMap) this.payload).put(key, value);
    }

    /**
     * Each field writer below casts payload to the q_2 output set by the tag 8 constructor and
     * passes the field number along.
     */
    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((q_2) this.payload).G(fieldNumber, value);
    }

    @Override
    public final void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxyHandler) {
      WebMessageBoundaryInterface webMessageDelegate = (WebMessageBoundaryInterface) BoundaryReflection.castTo(WebMessageBoundaryInterface.class, message);
      InvocationHandler[] ports = webMessageDelegate.getPorts();
      WebPort[] uiPorts = new WebPort[ports.length];
      // Each raw port handler is wrapped so the listener receives WebPort objects in the same
      // order.
      for (int i = 0; i < ports.length; i++) {
        uiPorts[i] = new WebPort(ports[i]);
      }
      WebMessage uiPayload;
      // With typed payloads, type 0 is a string and type 1 an array buffer. Other types give null,
      // and the message is then dropped before the listener sees it.
      if (WebFeatureSet.PAYLOAD_FEATURE.isSupported()) {
        WebMessagePayloadBoundaryInterface payloadDelegate = (WebMessagePayloadBoundaryInterface) BoundaryReflection.castTo(WebMessagePayloadBoundaryInterface.class, webMessageDelegate.getMessagePayload());
        switch (payloadDelegate.getType()) {
          case 0:
            uiPayload = new WebMessage(payloadDelegate.getAsString());
            break;
          case 1:
            uiPayload = new WebMessage(payloadDelegate.getAsArrayBuffer());
            break;
          default:
            uiPayload = null;
            break;
        }
      } else {
        // Without the payload feature only the older string data is read.
        uiPayload = new WebMessage(webMessageDelegate.getData());
      }
      if (uiPayload == null) {
        return;
      }
      JsReplyProxyBoundaryInterface replyBoundary = (JsReplyProxyBoundaryInterface) BoundaryReflection.castTo(JsReplyProxyBoundaryInterface.class, replyProxyHandler);
      // The boundary supplies its reply peer, given a factory for when one has to be built, so the
      // listener gets a ReplyProxy rather than a raw handler.
      ReplyProxy replyProxy = (ReplyProxy) replyBoundary.getOrCreatePeer(new ReplyProxyFactory(replyBoundary, 0));
      ((WebMessageListener) this.payload).onPostMessage(view, uiPayload, sourceOrigin, isMainFrame, replyProxy);
    }

    public final void writeBytes(int fieldNumber, androidx.datastore.preferences.protobuf.ByteString value) throws IOException {
        ((q_2) this.payload).I(fieldNumber, value);
    }

    /**
     * The raw IEEE-754 bits go out as a 64-bit value through the same M call as writeInt64, so NaN
     * bit patterns are kept.
     */
    public final void writeDouble(int fieldNumber, double value) throws IOException {
        ((q_2) this.payload).M(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Unsigned 32-bit values go through O, the same call as writeInt32Value, while writeInt32 uses
     * V.
     */
    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((q_2) this.payload).O(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((q_2) this.payload).K(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((q_2) this.payload).M(fieldNumber, value);
    }

    @Override
    public final String toString() {
        if (this.type == 29) {
            // Tag 29 shows the wrapped field's description; every other role keeps the default
            // Object form.
            return ((Field) this.payload).toString();
        }
        return super.toString();
    }

    /**
     * The value comes before the field number here, unlike the other writers; raw float bits go
     * through the same K call as writeFixed32.
     */
    public final void writeFloat(float value, int fieldNumber) throws IOException {
        ((q_2) this.payload).K(fieldNumber, Float.floatToRawIntBits(value));
    }

    public final void writeGroup(int fieldNumber, l1_2 schema, Object message) throws IOException {
        q_2 output = (q_2) this.payload;
        androidx.datastore.preferences.protobuf.AbstractMessageLite group = (androidx.datastore.preferences.protobuf.AbstractMessageLite) message;
        // Wire type 3 (start group) before the body and wire type 4 (end group) after it, both
        // with the same field number, form the protobuf group encoding. The body is written by the
        // schema through output.c, which the tag 8 constructor pointed at this holder.
        output.U(fieldNumber, 3);
        schema.c(group, output.c);
        output.U(fieldNumber, 4);
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((q_2) this.payload).V(fieldNumber, value);
    }

    public final void writeInt64Value(int fieldNumber, long value) throws IOException {
        ((q_2) this.payload).M(fieldNumber, value);
    }

    public final void writeInt32Value(int fieldNumber, int value) throws IOException {
        ((q_2) this.payload).O(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        ((q_2) this.payload).X(fieldNumber, value);
    }

    public final void writeUInt64Value(int fieldNumber, long value) throws IOException {
        ((q_2) this.payload).X(fieldNumber, value);
    }

    /**
     * The message is passed with its schema to the output in a single call, unlike writeGroup,
     * which writes its own start and end tags.
     */
    public final void writeMessage(int fieldNumber, l1_2 schema, Object message) throws IOException {
        ((q_2) this.payload).Q(fieldNumber, (androidx.datastore.preferences.protobuf.AbstractMessageLite) message, schema);
    }

    @Override
    public final Object loadRowsAsMap() {
        // Tag 18 runs no query; it wraps the stored provider lazily with the default load mode,
        // which must not be null.
        if (this.type == 18) {
            LoadMode mode = LoadModes.DEFAULT;
            Preconditions.checkNotNull(mode, "null value");
            return new LazyValue((ValueSource) this.payload, mode);
        }
        j4_2 dbHelper = (j4_2) this.payload;
        // Column 0 of each row is read as the key and column 1 as the value.
        Cursor cursor = dbHelper.D.query(dbHelper.E, j4_2.L, null, null, null);
        // A null cursor or a query with no rows returns the shared empty map.
        if (cursor == null) {
            return Collections.emptyMap();
        }
        try {
            int rowCount = cursor.getCount();
            if (rowCount == 0) {
                return Collections.emptyMap();
            }
            // Results of up to 256 rows go into an ArrayMap. Larger results use a HashMap sized to
            // the row count with a load factor of 1.0, so it never rehashes while filling. Column
            // 0 is the key, and a duplicate key keeps the last row's value.
            Map rowMap = rowCount <= 256 ? new ArrayMap(rowCount) : new HashMap(rowCount, 1.0f);
            while (cursor.moveToNext()) {
                rowMap.put(cursor.getString(0), cursor.getString(1));
            }
            return rowMap;
        } finally {
            // The cursor is closed on every path past the null check, including after an exception
            // while reading.
            cursor.close();
        }
    }

    public final void writeFixed32Value(int fieldNumber, int value) throws IOException {
        ((q_2) this.payload).K(fieldNumber, value);
    }

    @Override
    public final Status startSignalCollection(String query) {
        // Each call starts a new thread and reports SUCCESS at once, before any collection has
        // happened.
        new SignalThread(1, query).start();
        return Status.SUCCESS;
    }

    @Override
    public final void zza(Throwable throwable) {
        AdsRuntime.INSTANCE.errorReporter.zzw(throwable, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        // The failure is reported with the retry count as it stood before this failure's
        // increment.
        a8Report(throwable);
        AdsLog.error("Failed to initialize webview for loading SDKCore. ", throwable);
        boolean retryEnabled = (Boolean) AdsFlags.INSTANCE.store.zza(zzbcl.zzjB);
        // Retries happen only when the flag is on. None happens once a success has marked the
        // generator initialized, or once the count has reached the limit.
        if (retryEnabled) {
            if (((SignalGenerator) this.payload).initialized.get()) {
                return;
            }
            // getAndIncrement compares the old count, so with a limit of 3 the counts 0, 1 and 2
            // retry and the failure seen at 3 stops; that gives three retries after the first
            // attempt.
            if (((SignalGenerator) this.payload).retryCount.getAndIncrement() >= ((Integer) AdsFlags.INSTANCE.store.zza(zzbcl.zzjC)).intValue()) {
                return;
            }
            ((SignalGenerator) this.payload).initializeWebView();
        }
    }

    private void a8Report(Throwable throwable) {
        // Sends an sgf event with the failure message, which may be null, fixed banner and query
        // fields, and the current retry count.
        AdsReporting.report(((SignalGenerator) this.payload).reporter, "sgf",
                new Pair<String, String>("sgf_reason", throwable.getMessage()),
                new Pair<String, String>("se", "query_g"),
                new Pair<String, String>("ad_format", "BANNER"),
                new Pair<String, String>("rtype", Integer.toString(6)),
                new Pair<String, String>("scar", "true"),
                new Pair<String, String>("sgi_rn", Integer.toString(((SignalGenerator) this.payload).retryCount.get())));
    }

    @Override
    public final void zzb(Object result) {
        AdsLog.debug("Initialized webview successfully for SDKCore.");
        boolean reportEnabled = (Boolean) AdsFlags.INSTANCE.store.zza(zzbcl.zzjB);
        // With the flag on, success is reported and the generator is marked initialized, so a
        // later failure callback does not retry; with the flag off nothing is marked.
        if (reportEnabled) {
            AdsReporting.report(((SignalGenerator) this.payload).reporter, "sgs", new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(((SignalGenerator) this.payload).retryCount.get())));
            ((SignalGenerator) this.payload).initialized.set(true);
        }
    }

    // Rethrows a checked exception from a method that does not declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed.
        // Because of erasure the cast does nothing at run time, and the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }

}
