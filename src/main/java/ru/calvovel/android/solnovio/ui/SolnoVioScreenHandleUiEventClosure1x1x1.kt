/*
 * Turns each SolnoVio UI event into a snackbar whose message is a localized string read from the
 * given context.
 */
package ru.calvovel.android.solnovio.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual
import ru.calvovel.android.strings.R

internal class SolnoVioScreenHandleUiEventClosure1x1x1(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) : suspend (SolnoVioUiEvent) -> Unit {
    /**
     * Because showSnackbar suspends until its snackbar is dismissed, this call does not return
     * until then, so events handled one after another show in turn.
     */
    override suspend fun invoke(event: SolnoVioUiEvent) {
        // The when covers every SolnoVioUiEvent subtype, so adding an event means adding a branch
        // here.
        when (event) {
            SolnoVioUiEvent.InternetUnavailableSnackbar -> snackbarHostState.showSnackbar(
                LitresSnackbarVisual(
                    message = context.getString(R.string.internet_not_available)
                )
            )

            // Unknown errors reuse the subscribe-on-user unknown-error string.
            SolnoVioUiEvent.UnknownErrorSnackbar -> snackbarHostState.showSnackbar(
                LitresSnackbarVisual(
                    message = context.getString(R.string.subscribe_on_user_error_unknown)
                )
            )
        }
    }
}
