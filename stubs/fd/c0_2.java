// Stand-in for a supertype R8 merged into Retrofit's Platform in the shipped build (no library
// class of its own): the default call adapter factories for a callback executor.
package fd;

import java.util.List;
import java.util.concurrent.Executor;

public interface c0_2 {
    List a(Executor executor);
}
