package observers

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to [callback]; [variant] is not read. */
class ObserverAdapter(@Suppress("UNUSED_PARAMETER") variant: Int, private val callback: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
