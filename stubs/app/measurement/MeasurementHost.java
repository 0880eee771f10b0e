// Stand-in for the host of play-services-measurement (not served): zzl() is its worker, which runs
// queued tasks one at a time, in order, on its own thread.
package app.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MeasurementHost {
    private final Worker worker = new Worker();

    public Worker zzl() {
        return worker;
    }

    public static final class Worker {
        private final ExecutorService thread = Executors.newSingleThreadExecutor();

        public void enqueue(Runnable task) {
            thread.execute(task);
        }
    }
}
