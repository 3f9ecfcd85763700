/*
 * Runnable that requests input focus for the holder's card username field.
 */
package ru.calvovel.android.checkout.parts.payments.card.presentation.newcard.adapter

class CardUsernameFocusRunnable(private val holder: CardInfoAdapter.CardInfoHolder) : Runnable {
    override fun run() {
        holder.binding.cardUsername.requestFocus()
    }
}
