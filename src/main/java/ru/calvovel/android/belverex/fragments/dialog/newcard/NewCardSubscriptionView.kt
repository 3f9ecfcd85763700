/*
 * Defines the callbacks a new-card subscription screen implements: pricing values, progress,
 * dismissal, an error display for each card or email field, and email updates.
 */
package ru.calvovel.android.belverex.fragments.dialog.newcard

import ru.calvovel.android.core.models.subscription.CardProcessing

interface NewCardSubscriptionView {
    fun setValue(processing: CardProcessing, campaignId: Long, price: Float)

    fun showProgress()

    fun hideProgress()

    fun dismiss()

    fun showCardCvvError()

    fun showCardHolderError()

    fun showCardNumberError()

    fun showEmailError()

    fun showMonthError()

    fun showProcessingError()

    fun showYearError()

    fun updateEmail(email: String)

}
