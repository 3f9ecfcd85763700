/*
 * Slide callbacks: use an offer of a given LandingOfferInfoType, use the paper offer, or open its
 * URL.
 */
package ru.calvovel.android.subscription.ui.adapters

import ru.calvovel.android.subscription.ui.adapters.period.info.LandingOfferInfoType

interface PaperOfferListener {
    fun onOfferUseClick(saleInfoType: LandingOfferInfoType)
    fun onPaperOfferUseClick()
    fun onPaperOfferUrlOpen()
}
