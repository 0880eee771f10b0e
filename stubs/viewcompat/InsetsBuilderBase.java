// Stand-in for a WindowInsetsCompat builder picked by SDK (androidx.core keeps these package-private): builds through the public builder.
package viewcompat;
import androidx.core.view.WindowInsetsCompat;

public class InsetsBuilderBase {
    private final WindowInsetsCompat.Builder builder;

    protected InsetsBuilderBase(WindowInsetsCompat.Builder builder) {
        this.builder = builder;
    }

    public WindowInsetsCompat build() {
        return builder.build();
    }
}
