/*
 * Turns sequence screen events into snackbars. Each subscription event maps to a localized
 * message, and the no-internet and unknown-error cases are flagged as errors. It serves as the
 * collector for the view model's events flow, so each emit suspends until its snackbar is
 * dismissed and later events queue behind it.
 */
package ru.calvovel.android.sequence.ui.sequence

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual
import ru.calvovel.android.strings.R

public class SnackbarEventCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<SequenceUiEvent> {
    /**
     * The when covers the sealed interface exhaustively, so adding an event without a branch here
     * fails to compile.
     */
    override suspend fun emit(value: SequenceUiEvent) {
        when (value) {
            SequenceUiEvent.SubscriptionInternetUnavailableSnackbar -> {
                snackbarHostState.showSnackbar(
                    LitresSnackbarVisual(
                        message = context.getString(R.string.internet_not_available),
                        isErrorMsg = true
                    )
                )
            }

            // No error flag is passed, so the success message uses the visual's default styling.
            SequenceUiEvent.SubscriptionSuccessSnackbar -> {
                snackbarHostState.showSnackbar(
                    LitresSnackbarVisual(
                        message = context.getString(R.string.send_push_about_new_books),
                    )
                )
            }

            SequenceUiEvent.SubscriptionUnknownErrorSnackbar -> {
                snackbarHostState.showSnackbar(
                    LitresSnackbarVisual(
                        message = context.getString(R.string.subscribe_on_user_error_unknown),
                        isErrorMsg = true
                    )
                )
            }
        }
    }

}
