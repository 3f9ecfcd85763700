/*
 * Counts seconds for the mCommerce step by reposting itself on the fragment's view every 1000 ms.
 */
package ru.calvovel.android.ui.purchase.payment.phone

class PhonePaymentFragmentPlatboxTimerClosure(private val fragment: PhonePaymentFragment) :
    Runnable {
    override fun run() {
        fragment.secondsLeft++
        // Runs once per second and stops after 300 ticks
        if (fragment.secondsLeft == 300) {
            // Expiry is shown only in state 2; otherwise the counter still resets quietly.
            if (fragment.state == 2) {
                fragment.showMCommerceExpired()
            }
            fragment.secondsLeft = 0
            fragment.isMCommerceStarted = false
        } else {
            // A missing view stops the chain without resetting secondsLeft.
            val view = fragment.view
            view?.postDelayed(this, 1000)
            if (fragment.state == 2) {
                fragment.updateMCommerceTimer(fragment.secondsLeft)
            }
        }
    }
}
