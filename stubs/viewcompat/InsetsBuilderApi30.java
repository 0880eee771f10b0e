// Stand-in for a WindowInsetsCompat builder picked by SDK (androidx.core keeps these package-private).
package viewcompat;
import androidx.core.view.WindowInsetsCompat;

public class InsetsBuilderApi30 extends InsetsBuilderBase {
    public InsetsBuilderApi30() {
    }

    public InsetsBuilderApi30(WindowInsetsCompat insets) {
        super(insets);
    }
}
