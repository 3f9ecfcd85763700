/*
 * Defines what a saved-card rebill subscription screen must handle: pricing values, the saved
 * cards to offer, progress and dismissal.
 */
package ru.calvovel.android.belverex.fragments.dialog.rebill

import ru.calvovel.android.core.models.purchase.Rebill
import ru.calvovel.android.core.models.subscription.CardProcessing

interface SubscriptionRebillView {
    fun setValue(processing: CardProcessing, campaignId: Long, price: Float)

    fun showSavedCards(savedCards: List<Rebill>)

    fun showProgress()

    fun hideProgress()

    fun dismiss()
}
