/*
 * Flow collector that turns each emitted SnackbarData into a snackbar on the given
 * SnackbarHostState, passing the message and error flag through LitresSnackbarVisual.
 */
package ru.calvovel.android.playerx.ui.player.compose

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.design.compose.components.models.SnackbarData
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual

internal class PlayerLayoutPlayerLayoutClosure1x1x1(
    private val snackbarHostState: SnackbarHostState
) : FlowCollector<SnackbarData> {

    /**
     * showSnackbar suspends until the snackbar is dismissed, so the next emission waits for the
     * current one to finish.
     */
    override suspend fun emit(value: SnackbarData) {
        snackbarHostState.showSnackbar(
            LitresSnackbarVisual(
                message = value.msg,
                isErrorMsg = value.isErrorSnack
            )
        )
    }

}
