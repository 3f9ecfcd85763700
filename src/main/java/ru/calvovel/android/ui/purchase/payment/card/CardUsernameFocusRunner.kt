/*
 * Runnable that moves input focus to the fragment's cardUsername field when run.
 */
package ru.calvovel.android.ui.purchase.payment.card

class CardUsernameFocusRunner(private val fragment: NewCardPaymentFragment) : Runnable {

    override fun run() {
        fragment.binding.cardUsername.requestFocus()
    }
}
