package app.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

/**
 * Holds a ViewModelStore per navigation entry content key and clears them all when cleared itself.
 */
class ViewModelStoreHolder : ViewModel() {

    val stores = mutableMapOf<Any, ViewModelStore>()

    override fun onCleared() {
        // Clearing each store also clears the view models it holds.
        stores.forEach { (t, u) ->
            u.clear()
        }
    }
}
