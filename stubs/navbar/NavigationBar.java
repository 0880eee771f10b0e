// Stand-in for the item-selection part of material's NavigationBarView, whose
// listener field is private there.
package navbar;
public class NavigationBar {
    public static final int DEFAULT_INDEX = 0;
    public ItemSelectedListener selectedListener;
}
