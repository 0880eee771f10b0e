package app.surahs;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.binding.FragmentHomeBinding;

import bc.l_2;

import cc.i_2;

import qb.t_2;

/**
 * Variant 0 acts on the drawer at the start gravity. Any other variant calls d() on the drawer
 * layout.
 */
public final class DrawerToggleClickListener extends i_2 implements l_2 {
    public final int variant;
    public final FragmentHomeBinding binding;

    public DrawerToggleClickListener(FragmentHomeBinding fragmentHomeBinding, int variant) {
        super(1);
        this.variant = variant;
        this.binding = fragmentHomeBinding;
    }

    public final void handleClick(View view) {
        FragmentHomeBinding fragmentHomeBinding = this.binding;
        switch (this.variant) {
            case 0:
                a9.a_2.g(view, "it");
                DrawerLayout drawerLayout = fragmentHomeBinding.drawerLayout;
                // 8388611 is Gravity.START
                View drawerView = drawerLayout.f(8388611);
                // Without a drawer view at START the click throws IllegalArgumentException instead
                // of doing nothing, so the layout must contain one.
                if (drawerView != null) {
                    drawerLayout.q(drawerView);
                } else {
                    throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.k(8388611));
                }
                return;
            default:
                a9.a_2.g(view, "it");
                fragmentHomeBinding.drawerLayout.d();
                return;
        }
    }

    @Override
    public final Object h(Object obj) {
        handleClick((View) obj);
        return t_2.a;
    }
}
