/*
 * UI state for the shortened offer list: either Loading, or Data holding the PPD offer, the
 * subscription offers and two display flags.
 */
package ru.calvovel.android.dravazo.presentation

import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem

sealed interface ShortennedOfferListFlowUiState {

    data object Loading : ShortennedOfferListFlowUiState

    data class Data(
        val ppdOfferItem: RegularOfferItem.PpdOfferItem,
        val subscriptionOfferItems: ImmutableList<RegularOfferItem>,
        val shouldHidePpdOffer: Boolean,
        val isOnlyOptimalSubscription: Boolean,
    ) : ShortennedOfferListFlowUiState
}
