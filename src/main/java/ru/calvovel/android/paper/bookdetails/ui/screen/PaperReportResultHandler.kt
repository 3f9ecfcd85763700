/*
 * Handles a result bundle. If the bundle holds a message, it shows it as a snackbar. It then sets
 * isErrorShown to the opposite of the bundle's success flag.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen

import android.os.Bundle
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaperReportResultHandler(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val isErrorShown: MutableState<Boolean>
) : (String, Bundle) -> Unit {
    /**
     * `requestKey` is not read.
     */
    override fun invoke(requestKey: String, result: Bundle) {
        val message = result.getString("paper_report_matching_error_fragment_result_message_key")
        if (message != null) {
            // showSnackbar suspends, so it runs in a launched coroutine and does not block this
            // handler.
            scope.launch {
                snackbarHostState.showSnackbar(message)
            }
        }
        // A missing success key counts as failure, so isErrorShown becomes true.
        val isSuccess = result.getBoolean("paper_report_matching_error_fragment_result_is_success_key",
            false)
        isErrorShown.value = !isSuccess
    }
}
