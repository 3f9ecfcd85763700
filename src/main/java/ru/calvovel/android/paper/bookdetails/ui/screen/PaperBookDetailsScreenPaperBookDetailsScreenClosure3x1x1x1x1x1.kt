/*
 * A suspend block, taking a coroutine scope, that shows one fixed message as a Litres snackbar
 * visual.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual

// Shows the given message in the screen's snackbar host.
class PaperBookDetailsScreenPaperBookDetailsScreenClosure3x1x1x1x1x1(
    private val snackbarHostState: SnackbarHostState,
    private val message: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val visual = LitresSnackbarVisual(message = message)
        // showSnackbar suspends until the snackbar is dismissed or the coroutine is cancelled, and
        // its result is ignored.
        snackbarHostState.showSnackbar(visual)
    }
}
