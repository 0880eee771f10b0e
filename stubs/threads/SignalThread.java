// Stand-in for the thread of play-services-ads (not served) that collects the signals for a query:
// each collected query is queued in collected.
package threads;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class SignalThread extends Thread {
    public static final BlockingQueue<String> collected = new LinkedBlockingQueue<>();
    private final String query;

    public SignalThread(int kind, String query) {
        this.query = query;
    }

    @Override
    public void run() {
        collected.add(query);
    }
}
