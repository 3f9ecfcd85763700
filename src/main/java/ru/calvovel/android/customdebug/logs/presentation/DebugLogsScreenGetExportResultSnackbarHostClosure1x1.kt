/*
 * Runs as a coroutine effect. It turns the export result's message id into text, flags any
 * non-success result as an error and waits on the snackbar before calling back.
 */
package ru.calvovel.android.customdebug.logs.presentation

import android.content.res.Resources
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual

// Shows the export result once and then reports it as shown.
internal class DebugLogsScreenGetExportResultSnackbarHostClosure1x1(
    private val exportResult: DebugLogsExportResult?,
    private val snackbarHostState: SnackbarHostState,
    private val resources: Resources,
    private val onExportResultShown: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With a null result nothing is shown and the callback is not called.
        val result = exportResult ?: return
        val snackbarVisual =
            LitresSnackbarVisual(
                message = resources.getString(result.messageId),
                duration = SnackbarDuration.Short,
                isErrorMsg = exportResult != DebugLogsExportResult.SUCCESS,
            )
        // Suspends until the snackbar is dismissed or times out. If the coroutine is cancelled
        // first, onExportResultShown is skipped.
        snackbarHostState.showSnackbar(snackbarVisual)
        onExportResultShown()
    }
}
