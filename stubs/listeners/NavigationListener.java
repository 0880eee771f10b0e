// Stand-in for the R8 lambda group of the shipped build that holds the bottom-nav
// item listeners: kind 2 navigates with a NavController, the others are MainActivity's.
package listeners;
import navbar.ItemSelectedListener;

public class NavigationListener implements ItemSelectedListener {
    public final Object target;
    public final int kind;

    public NavigationListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
