/*
 * Wraps the inflated home layout and looks up each view once, in the constructor, so callers reach
 * the views as final fields instead of calling findViewById again. The only way in is inflate: it
 * inflates without attaching, adds the root to the parent itself when asked, and passes that root
 * to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.selronor.digitalcompass.R;

/**
 * View binding for res/layout/fragment_home.xml: the home screen inside a drawer layout whose
 * START drawer holds the menu items.
 */
public final class FragmentHomeBinding {
    public final DrawerLayout drawerLayout;
    public final ImageView icMenu;
    public final Button btnPremium;
    public final TextView hijriDateText;
    public final TextView cityText;
    public final TextView countryText;
    public final TextView verseTitleText;
    public final TextView verseArabicText;
    public final TextView verseEnglishText;
    public final TextView verseUrduText;
    public final ImageView shareVerse;
    public final TextView hadithBookText;
    public final TextView hadithChapterText;
    public final TextView hadithNumberText;
    public final TextView hadithArabicText;
    public final TextView hadithEnglishText;
    public final TextView hadithUrduText;
    public final ImageView shareHadith;
    public final ImageView icCloseDrawer;
    /** The drawer items in the order of HomeMenuClickListener's variants 0..4. */
    public final TextView[] drawerItems;

    private FragmentHomeBinding(View root) {
        // The root element is cast, not looked up, so a layout whose root is not a DrawerLayout
        // fails here with a ClassCastException.
        drawerLayout = (DrawerLayout) root;
        // findViewById returns null for an id the layout lacks, so a field can hold null without
        // failing at construction; the failure only comes when the field is used.
        icMenu = root.findViewById(R.id.icMenu);
        btnPremium = root.findViewById(R.id.btnPremium);
        hijriDateText = root.findViewById(R.id.hijriDateText);
        cityText = root.findViewById(R.id.cityText);
        countryText = root.findViewById(R.id.countryText);
        verseTitleText = root.findViewById(R.id.verseTitleText);
        verseArabicText = root.findViewById(R.id.verseArabicText);
        verseEnglishText = root.findViewById(R.id.verseEnglishText);
        verseUrduText = root.findViewById(R.id.verseUrduText);
        shareVerse = root.findViewById(R.id.shareVerse);
        hadithBookText = root.findViewById(R.id.hadithBookText);
        hadithChapterText = root.findViewById(R.id.hadithChapterText);
        hadithNumberText = root.findViewById(R.id.hadithNumberText);
        hadithArabicText = root.findViewById(R.id.hadithArabicText);
        hadithEnglishText = root.findViewById(R.id.hadithEnglishText);
        hadithUrduText = root.findViewById(R.id.hadithUrduText);
        shareHadith = root.findViewById(R.id.shareHadith);
        icCloseDrawer = root.findViewById(R.id.icCloseDrawer);
        // HomeFragment gives each item the listener variant equal to its array index, so
        // reordering these five lookups changes which action each drawer entry triggers.
        drawerItems = new TextView[] {
            root.findViewById(R.id.drawerLanguage), root.findViewById(R.id.drawerRate),
            root.findViewById(R.id.drawerShare), root.findViewById(R.id.drawerMoreApps),
            root.findViewById(R.id.drawerPrivacy)
        };
    }

    /**
     * Returns the same object as the drawerLayout field, which HomeFragment hands back from
     * onCreateView.
     */
    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Passing parent with attach false still lets the inflater build layout params for it.
        // With attach true the parent must be non-null or addView fails. HomeFragment passes
        // false, so the fragment attaches the view itself.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return new FragmentHomeBinding(root);
    }
}
