package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selronor.digitalcompass.R;

/**
 * View binding for res/layout/activity_main.xml.
 */
public final class MainBinding {
    public final View root;
    public final BottomNavigationView bottomNavigation;

    private MainBinding(View root) {
        this.root = root;
        bottomNavigation = root.findViewById(R.id.bottomNavigation);
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return new MainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
