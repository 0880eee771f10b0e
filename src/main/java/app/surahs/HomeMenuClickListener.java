/*
 * Handles taps on the home screen's drawer menu items: each variant first closes the drawers, then
 * performs one action through the fragment or its host activity. Variant 0 starts a coroutine task
 * in the fragment's lifecycle scope, 1 opens the app's store listing, 2 shares a text link to it,
 * 3 opens a developer page, and any other variant opens a privacy page. Variants 2 and up catch a
 * missing handling app with a toast. The Kotlin invoke entry casts its argument to View and
 * delegates to handleClick.
 */
package app.surahs;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.binding.FragmentHomeBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import app.util.AppHelpers;

import com.selronor.digitalcompass.presentation.fragment.home.HomeFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class HomeMenuClickListener extends Lambda implements Function1 {
    /**
     * Chosen at construction and fixed, so each menu item needs its own instance.
     */
    public final int variant;
    public final FragmentHomeBinding binding;
    public final HomeFragment fragment;

    public HomeMenuClickListener(FragmentHomeBinding fragmentHomeBinding, HomeFragment homeFragment, int variant) {
        super(1);
        this.variant = variant;
        this.binding = fragmentHomeBinding;
        this.fragment = homeFragment;
    }

    public final void handleClick(View view) {
        HomeFragment homeFragment = this.fragment;
        FragmentHomeBinding fragmentHomeBinding = this.binding;
        switch (this.variant) {
            case 0: {
                // A null view fails this Kotlin null check and throws before anything else runs,
                // in every variant.
                Intrinsics.checkNotNullParameter(view, "it");
                // Every variant closes the drawers before its own action.
                fragmentHomeBinding.drawerLayout.closeDrawers();
                LifecycleCoroutineScopeImpl scope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(homeFragment);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // The task runs on the main dispatcher within the fragment's lifecycle scope, so
                // it is cancelled when that lifecycle is destroyed.
                AppHelpers.launch(scope, Dispatchers.getMain(), new HomeMenuTask(homeFragment, null), 2);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(view, "it");
                fragmentHomeBinding.drawerLayout.closeDrawers();
                FragmentActivity activity = homeFragment.getActivity();
                // When getActivity() returns null, nothing past the drawer call happens.
                if (activity != null) {
                    // The market URI names this package, so a store app can open its listing.
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException unused) {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(view, "it");
                fragmentHomeBinding.drawerLayout.closeDrawers();
                FragmentActivity activity = homeFragment.getActivity();
                if (activity != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    // The shared message embeds the web listing for this package and is built from
                    // getPackageName at click time.
                    intent.putExtra("android.intent.extra.TEXT", "Hey check out my app at: https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    intent.setType("text/plain");
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException unused) {
                        // When no app can receive the send, the user sees a toast instead of a
                        // crash.
                        AppHelpers.showToast(activity, "Activity not found!");
                    }
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(view, "it");
                fragmentHomeBinding.drawerLayout.closeDrawers();
                Activity activity = homeFragment.getActivity();
                if (activity != null) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException unused) {
                        // Failure here shows a store-specific toast, unlike the generic one in
                        // variant 2 and the default branch.
                        AppHelpers.showToast(activity, "Unable to find market app");
                    }
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                fragmentHomeBinding.drawerLayout.closeDrawers();
                Activity activity = homeFragment.getActivity();
                if (activity != null) {
                    // Opens a fixed privacy page URL in whatever app handles VIEW for it.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/home"));
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException unused) {
                        AppHelpers.showToast(activity, "Activity not found!");
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Casts the argument to View; a non-View argument throws ClassCastException before the
        // click is handled.
        handleClick((View) obj);
        return Unit.INSTANCE;
    }
}
