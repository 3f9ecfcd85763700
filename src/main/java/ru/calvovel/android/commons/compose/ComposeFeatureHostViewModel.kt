/*
 * Holds the screen navigator and screen results for the host fragment across configuration
 * changes, keeping results in the SavedStateHandle so they also pass through saved state.
 */
package ru.calvovel.android.commons.compose

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.commons.compose.navigation.ComposeScreenResultStore
import ru.calvovel.android.commons.compose.navigation.ScreenNavigatorImpl

class ComposeFeatureHostViewModel(
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(), ComposeScreenResultStore {

    internal val screenNavigator: ScreenNavigatorImpl = ScreenNavigatorImpl()

    /**
     * getStateFlow stores initialValue only when the key is absent; later sends for that key
     * update the flow.
     */
    override fun <T> flowFor(key: String, initialValue: T): StateFlow<T> {
        return savedStateHandle.getStateFlow<T>(key, initialValue)
    }

    override fun <T> send(key: String, value: T) {
        savedStateHandle[key] = value
    }

}
