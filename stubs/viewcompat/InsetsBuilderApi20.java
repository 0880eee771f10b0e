// Stand-in for a WindowInsetsCompat builder picked by SDK (androidx.core keeps these package-private).
package viewcompat;
import androidx.core.view.WindowInsetsCompat;

public class InsetsBuilderApi20 extends InsetsBuilderBase {
    public InsetsBuilderApi20() {
    }

    public InsetsBuilderApi20(WindowInsetsCompat insets) {
        super(insets);
    }
}
