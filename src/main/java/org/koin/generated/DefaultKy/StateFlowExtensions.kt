/*
 * Turns a StateFlow into Compose state that starts at the flow's current value and is kept current
 * by a coroutine tied to key.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.StateFlow

@Composable
public fun <T> StateFlow<T>.collectAsState(key: String = ""): MutableState<T> {
    var state = remember(key) {
        mutableStateOf(value)
    }
    // A new key creates fresh state and restarts collection, while the same key keeps both across
    // recompositions.
    LaunchedEffect(key) {
                    this@collectAsState.collect {
                    state.value = it
                }
            }
    return state
}
