package org.koin.generated.DefaultKy

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body for a launched effect. Its flags and state are captured when it is created.
 */
class ShowDataEffect(
    val show: Boolean,
    val viewModel: ELKViewModel,
    val data: ELKItemData,
    val state: State<UiState>,
) : suspend (CoroutineScope) -> Unit {

    // Asks the view model to show the data unless the last sync failed.
    override suspend fun invoke(scope: CoroutineScope) {
        // The sync flag is read at run time, so a failure recorded after launch still blocks the
        // dispatch.
        if (show && !state.value.lastSyncFailed) {
            viewModel.dispatch(ShowData(data))
        }
    }
}
