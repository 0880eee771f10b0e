// Stand-in for the R8 lambda of firebase-crashlytics (not served) that writes one breadcrumb, with
// its age in milliseconds, to the core's log.
package reporting;
public class BreadcrumbTask implements Runnable {
    private final CrashlyticsCore core;
    private final long age;
    private final String entry;

    public BreadcrumbTask(CrashlyticsCore core, long age, String entry, int kind) {
        this.core = core;
        this.age = age;
        this.entry = entry;
    }

    @Override
    public void run() {
        core.log.add(age + " " + entry);
    }
}
