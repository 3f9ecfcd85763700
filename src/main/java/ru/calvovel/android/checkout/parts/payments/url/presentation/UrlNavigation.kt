/*
 * Closes a payment by removing the host fragment through its parent fragment manager.
 */
package ru.calvovel.android.checkout.parts.payments.url.presentation

import androidx.fragment.app.Fragment

class UrlNavigation(
    val hostFragment: Fragment
) {


    fun closePayment() {
        hostFragment.parentFragmentManager.beginTransaction().apply {
            remove(hostFragment)
            // The commit is accepted even after the state has been saved.
            commitAllowingStateLoss()
        }
    }

}
