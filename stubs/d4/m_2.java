// Stand-in for play-services-ads' FullScreenContentCallback (not served here), under the
// obfuscated names the code uses: a = dismissed, b = failed to show, c = impression, d = showed.
package d4;

public abstract class m_2 {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }

    public void d() {
    }
}
