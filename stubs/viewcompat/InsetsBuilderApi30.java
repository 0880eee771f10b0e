// Stand-in for the API 30 WindowInsetsCompat builder picked by SDK (core 1.3.2 has builders for 20
// and 29 only, and keeps them package-private).
package viewcompat;
import androidx.core.view.WindowInsetsCompat;

public class InsetsBuilderApi30 extends InsetsBuilderBase {
    public InsetsBuilderApi30() {
    }

    public InsetsBuilderApi30(WindowInsetsCompat insets) {
        super(insets);
    }
}
