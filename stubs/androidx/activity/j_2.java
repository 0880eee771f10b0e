// Stand-in for an R8 lambda group of the shipped build (no library class of its own): kind 19 is
// the Runnable that DispatchingExecutor hands to another Executor, running the wrapped command.
package androidx.activity;

public final class j_2 implements Runnable {
    private final Runnable command;

    public j_2(Runnable command, int kind) {
        this.command = command;
    }

    @Override
    public void run() {
        command.run();
    }
}
