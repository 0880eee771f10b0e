// Stand-in for the controller of firebase-crashlytics (not served): the cached reports, sent on
// the data-collection executor, and the task that tells they are no longer pending.
package reporting;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import tasks.TaskSource;

public class CrashlyticsController {
    public final ReportManager reportManager = new ReportManager();
    public final DataCollection dataCollection = new DataCollection();
    public final TaskSource unsentReports = new TaskSource();

    public static void ensureReady(CrashlyticsController controller) {
        Objects.requireNonNull(controller, "controller");
    }

    public static final class ReportManager {
        public final List<String> cached = new CopyOnWriteArrayList<>();
        public final List<String> sent = new CopyOnWriteArrayList<>();

        public void sendReports(String sessionId, Executor executor) {
            executor.execute(() -> {
                sent.addAll(cached);
                cached.clear();
            });
        }
    }

    public static final class DataCollection {
        public final Executor executor = Runnable::run;
    }
}
