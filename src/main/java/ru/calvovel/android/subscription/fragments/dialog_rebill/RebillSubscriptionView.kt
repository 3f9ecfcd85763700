package ru.calvovel.android.subscription.fragments.dialog_rebill

import ru.calvovel.android.network.request.rebils.Rebill

/**
 * Callbacks the presenter makes on its dialog: progress, card list and closing.
 */
interface RebillSubscriptionView {
    fun dismiss()
    fun hideProgress()
    fun showProgress()
    fun showSavedCards(savedCards: List<Rebill>)
}
