// Stand-in for a WindowInsetsCompat builder picked by SDK (androidx.core keeps these package-private): builds through the public builder.
package viewcompat;
import androidx.core.view.WindowInsetsCompat;

public class InsetsBuilderBase {
    private final WindowInsetsCompat.Builder builder;

    protected InsetsBuilderBase() {
        this.builder = new WindowInsetsCompat.Builder();
    }

    protected InsetsBuilderBase(WindowInsetsCompat insets) {
        this.builder = new WindowInsetsCompat.Builder(insets);
    }

    public WindowInsetsCompat build() {
        return builder.build();
    }
}
