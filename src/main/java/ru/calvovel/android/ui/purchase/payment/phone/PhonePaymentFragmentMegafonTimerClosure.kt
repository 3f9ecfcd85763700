/*
 * Counts seconds for the megafon step by reposting itself on the fragment's view every 1000 ms.
 */
package ru.calvovel.android.ui.purchase.payment.phone

class PhonePaymentFragmentMegafonTimerClosure(private val fragment: PhonePaymentFragment) : Runnable {
    override fun run() {
        fragment.megafonSecondsLeft++
        // Runs once per second and stops after 120 ticks
        if (fragment.megafonSecondsLeft == 120) {
            // Expiry and timer updates are shown only while the fragment's state is 4 or 6; in
            // other states the count still advances silently.
            if (fragment.state == 4 || fragment.state == 6) {
                fragment.showMegafonExpired()
            }
            // Resetting the counter and the started flag lets a later start begin again from zero.
            fragment.megafonSecondsLeft = 0
            fragment.isMegafonStarted = false
        } else {
            val view = fragment.view
            // With no fragment view, nothing is reposted and the count is left as it is, so the
            // chain ends here.
            view?.postDelayed(this, 1000)
            if (fragment.state == 4 || fragment.state == 6) {
                fragment.updateMegafonTimer(fragment.megafonSecondsLeft)
            }
        }
    }
}
