package base

import androidx.fragment.app.Fragment
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

/** Base of the app's fragment screens; the number only told the shipped build's screens apart. */
open class BaseFragment(@Suppress("UNUSED_PARAMETER") screen: Int) : Fragment() {
    init {
        enableSavedStateHandles()
    }

    /**
     * [factory] given this fragment as saved-state and store owner. Hilt's view-model factory needs
     * them among the creation extras, which this fragment version's viewModels() leaves empty.
     */
    protected fun withSavedStateExtras(factory: ViewModelProvider.Factory) = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            factory.create(modelClass, MutableCreationExtras(extras).apply {
                set(SAVED_STATE_REGISTRY_OWNER_KEY, this@BaseFragment)
                set(VIEW_MODEL_STORE_OWNER_KEY, this@BaseFragment)
            })
    }
}
