// Stand-in for a supertype R8 merged into Retrofit's Platform in the shipped build (no library
// class of its own): the default converter factories.
package zc;

import java.util.List;

public interface j_2 {
    List b();
}
