/*
 * Models the screen as either None, with nothing to show, or Content, carrying the adapter items
 * in display order.
 */
package ru.calvovel.android.belverex.presentation.minilanding

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

sealed class BelverexMiniLandingUiState {
    data object None : BelverexMiniLandingUiState() {
        override fun toString() = "None"
    }

    data class Content(val itemList: List<DelegateAdapterItem>) : BelverexMiniLandingUiState()
}
