/*
 * Wraps receiver, so that calling this object calls its onRetryClicked.
 */
package ru.calvovel.android.paperorderdetails.presentation

class WelvoViaDetailsScreenCreateCallbacksClosure3(private val receiver: WelvoViaDetailsViewModel) :
    () -> Unit {
    override fun invoke() = receiver.onRetryClicked()
}
