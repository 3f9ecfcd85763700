/*
 * Models the dialog's two display states: Loading, with no data, and WaitingAction, which carries
 * the title, description and both button texts.
 */
package ru.calvovel.android.otsiddialog.presentation

import androidx.compose.runtime.Stable
import ru.calvovel.android.design.compose.components.models.TextUi

@Stable
sealed interface OtsidDialogUiState {
    data object Loading : OtsidDialogUiState

    data class WaitingAction(
        val title: TextUi,
        val description: TextUi,
        val positiveButtonText: TextUi,
        val negativeButtonText: TextUi,
    ) : OtsidDialogUiState
}
