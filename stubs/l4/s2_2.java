// Stand-in for play-services-ads' internal background initialization task (not served here),
// under its obfuscated name: initializes the manager on the executor that runs it.
package l4;

import android.content.Context;

public class s2_2 implements Runnable {
    private final u2_2 manager;
    private final Context context;

    public s2_2(u2_2 manager, Context context, int variant) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.b(context);
    }
}
