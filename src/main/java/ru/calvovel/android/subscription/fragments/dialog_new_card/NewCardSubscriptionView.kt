/*
 * Callbacks the card dialog implements to show field errors, progress, a processing error and
 * closing.
 */
package ru.calvovel.android.subscription.fragments.dialog_new_card

interface NewCardSubscriptionView {
    fun showCardHolderError()
    fun showCardNumberError()
    fun showCardCvvError()
    fun showMonthError()
    fun showYearError()
    fun showEmailError()
    fun showProcessingError()
    fun showProgress()
    fun hideProgress()
    fun dismiss()
}
