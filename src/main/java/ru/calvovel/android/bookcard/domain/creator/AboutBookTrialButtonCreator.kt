/*
 * Turns the trial button state into at most one list item.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.presentation.model.BookCardTrialUiState
import ru.calvovel.android.bookcard.presentation.ui.recycler.trialbuttonblock.AboutBookTrialButtonItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

/**
 * Both null and the None state mean no button and give an empty list; any other state becomes a
 * single trial button item.
 */
class AboutBookTrialButtonCreator {
    fun create(trialButtonState: BookCardTrialUiState?): List<DelegateAdapterItem> =
        if (trialButtonState is BookCardTrialUiState.None || trialButtonState == null) {
            emptyList()
        } else {
            listOf(
                AboutBookTrialButtonItem(trialButtonState)
            )
        }
}
