/*
 * Wraps receiver, so that calling this object calls its onGreatButtonClicked.
 */
package ru.calvovel.android.paperorderdetails.presentation

class WelvoViaDetailsScreenCreateCallbacksClosure2(private val receiver: WelvoViaDetailsViewModel) :
    () -> Unit {
    override fun invoke() = receiver.onGreatButtonClicked()
}
