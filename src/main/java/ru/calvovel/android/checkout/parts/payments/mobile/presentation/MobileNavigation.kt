/*
 * Closes the payment screen by removing its fragment through the parent FragmentManager.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import androidx.fragment.app.Fragment

class MobileNavigation(private val fragment: Fragment) {
    fun closePayment() {
        fragment.parentFragmentManager.beginTransaction()
            .remove(fragment)
            .commitAllowingStateLoss()
    }
}
