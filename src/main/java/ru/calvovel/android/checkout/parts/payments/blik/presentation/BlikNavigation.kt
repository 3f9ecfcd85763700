/*
 * Gives the BLIK screen one place to close itself and to show or hide progress, which is delegated
 * to the purchase dependency.
 */
package ru.calvovel.android.checkout.parts.payments.blik.presentation

import androidx.fragment.app.Fragment
import ru.calvovel.android.checkout.di.providers.PurchaseUtilsDependency

class BlikNavigation(
    private val fragment: Fragment,
    private val purchaseUtilsDependency: PurchaseUtilsDependency
) {

    /**
     * The removal commits even after state is saved, so it can be lost on state restore.
     */
    fun closePayment() {
        fragment.parentFragmentManager.beginTransaction()
            .remove(fragment)
            .commitAllowingStateLoss()
    }

    fun showProgress() {
        purchaseUtilsDependency.showProgress()
    }

    fun hideProgress() {
        purchaseUtilsDependency.hideProgress()
    }
}
