// Stand-in for the core of firebase-crashlytics (not served): its start time, its main worker
// (one background thread, tasks in order) and its log of breadcrumbs.
package reporting;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CrashlyticsCore {
    public final long startTime = System.currentTimeMillis();
    public final Workers workers = new Workers();
    public final List<String> log = new CopyOnWriteArrayList<>();

    public static final class Workers {
        public final ExecutorService main = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "crashlytics-main");
            thread.setDaemon(true);
            return thread;
        });
    }
}
