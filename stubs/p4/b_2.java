// Stand-in for play-services-ads' internal executors (not served here), under their obfuscated
// names: a and b run tasks on background threads.
package p4;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class b_2 {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
