/*
 * Closes the payment screen by removing the wrapped fragment from its parent fragment manager.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.presentation

import androidx.fragment.app.Fragment

class WebsiteNavigation(private val fragment: Fragment) {
    fun closePayment() {
        // commitAllowingStateLoss lets the removal run even after state is saved.
        fragment.parentFragmentManager.beginTransaction()
                .remove(this@WebsiteNavigation.fragment)
                .commitAllowingStateLoss()
    }
}
