/*
 * Declares a single method, a, which takes a model class and CreationExtras and returns another
 * a_2.
 */
package c9;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface a_2 {
    a_2 a(Class modelClass, CreationExtras extras);
}
