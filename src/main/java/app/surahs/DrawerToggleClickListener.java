/*
 * Supplies a one-argument Kotlin click callback that opens or closes the home screen's navigation
 * drawer through the binding it was built with.
 */
package app.surahs;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.binding.FragmentHomeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Variant 0 opens the drawer at the start gravity. Any other variant closes the drawers of the
 * layout.
 */
public final class DrawerToggleClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final int variant;
    public final FragmentHomeBinding binding;

    public DrawerToggleClickListener(FragmentHomeBinding fragmentHomeBinding, int variant) {
        super(1);
        this.variant = variant;
        this.binding = fragmentHomeBinding;
    }

    /**
     * Both branches reject a null view with the Kotlin null-parameter check before touching the
     * drawer, so a null argument throws instead of acting.
     */
    public final void handleClick(View view) {
        FragmentHomeBinding fragmentHomeBinding = this.binding;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                DrawerLayout drawerLayout = fragmentHomeBinding.drawerLayout;
                drawerLayout.openDrawer(Gravity.START);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                fragmentHomeBinding.drawerLayout.closeDrawers();
                return;
        }
    }

    /**
     * Kotlin-facing entry point: it delegates to handleClick and returns Unit, so callers see the
     * listener as a View-to-Unit function.
     */
    @Override
    public final Unit invoke(View view) {
        handleClick(view);
        return Unit.INSTANCE;
    }
}
