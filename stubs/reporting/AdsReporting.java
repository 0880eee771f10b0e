// Stand-in for the event reporter of play-services-ads (not served): each report
// is kept as its action ("action") and its parameters.
package reporting;
import android.util.Pair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdsReporting {
    @SafeVarargs
    public static void report(Reporter reporter, String action, Pair<String, String>... params) {
        Map<String, String> report = new HashMap<>();
        report.put("action", action);
        for (Pair<String, String> param : params) {
            report.put(param.first, param.second);
        }
        reporter.reports.add(report);
    }

    public static final class Reporter {
        public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
    }
}
