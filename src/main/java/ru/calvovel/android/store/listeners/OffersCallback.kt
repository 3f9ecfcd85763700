package ru.calvovel.android.store.listeners

import ru.calvovel.android.core.models.FourBookOffer

/**
 * Receives updates to the four-book offer; a null offer is passed through as is.
 */
interface OffersCallback {
    /**
     * Update called on 4-book offer has updated
     *
     * @param validFourBookOffer updated 4-book offer
     */
    fun fourBookOfferChange(validFourBookOffer: FourBookOffer?)

    /**
     * Called to drop any offers currently shown.
     */
    fun clearOffers()

    /**
     * Called on four book offers updates stopped
     */
    fun refreshComplete()
}
