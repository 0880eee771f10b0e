// Stand-in for a WindowInsetsCompat builder picked by SDK (androidx.core keeps these package-private).
package viewcompat;
import androidx.core.view.WindowInsetsCompat;

public class InsetsBuilderApi29 extends InsetsBuilderBase {
    public InsetsBuilderApi29() {
    }

    public InsetsBuilderApi29(WindowInsetsCompat insets) {
        super(insets);
    }
}
