/*
 * Screen state for the chapter list: Loading carries no data, and Content holds the ready adapter
 * items.
 */
package ru.calvovel.android.bookcard.presentation

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

sealed interface DraftContentState {
    data object Loading : DraftContentState
    data class Content(val chapters: List<DelegateAdapterItem>) : DraftContentState
}
