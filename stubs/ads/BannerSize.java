// Stand-in for play-services-ads' AdSize (not served here), under the name the code uses:
// STANDARD is the 320 x 50 dp banner.
package ads;

public class BannerSize {
    public static final BannerSize STANDARD = new BannerSize(320, 50);

    public final int width;
    public final int height;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
