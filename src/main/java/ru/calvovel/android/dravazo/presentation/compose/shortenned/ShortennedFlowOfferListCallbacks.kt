/*
 * Bundles the shortened offer list's close, offer-button and both-prices-block click handlers into
 * one value, with a stub whose handlers do nothing.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned

import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem

data class ShortennedFlowOfferListCallbacks(
    val onCloseClick: () -> Unit,
    val onButtonClick: (RegularOfferItem) -> Unit,
    val onBothPricesBlockButtonClick: (RegularOfferItem, Boolean) -> Unit,
) {
    /**
     * The stub's getter builds a new instance on each read rather than keeping one.
     */
    companion object {
        /** Callbacks that ignore every click, for previews. */
        val shortenedFlowOfferListCallbacksStub: ShortennedFlowOfferListCallbacks
            get() = ShortennedFlowOfferListCallbacks({}, {}, { _, _ -> })
    }
}
