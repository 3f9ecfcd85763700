/*
 * Closes the payment screen by removing its fragment from the parent manager.
 */
package ru.calvovel.android.checkout.parts.payments.sber.presentation

class SberPaymentNavigation(
    private val fragment: SberPaymentFragment,
) {
    fun closeSberPayment() {
        fragment.parentFragmentManager.beginTransaction().apply {
            remove(fragment)
            // Allows removal after state was saved, where commit would throw.
            commitAllowingStateLoss()
        }
    }
}
