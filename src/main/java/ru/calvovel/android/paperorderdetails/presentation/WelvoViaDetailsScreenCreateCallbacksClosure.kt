/*
 * Wraps receiver, so that calling this object calls its onBackButtonClicked.
 */
package ru.calvovel.android.paperorderdetails.presentation

class WelvoViaDetailsScreenCreateCallbacksClosure(private val receiver: WelvoViaDetailsViewModel) :
    () -> Unit {
    override fun invoke() = receiver.onBackButtonClicked()
}
