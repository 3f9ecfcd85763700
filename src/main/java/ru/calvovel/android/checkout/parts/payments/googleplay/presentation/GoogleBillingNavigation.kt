/*
 * Translates billing actions into screen effects: closePayment hides progress through the purchase
 * dependency, then removes the given fragment from its parent manager, while showProgress only
 * forwards to that dependency.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.presentation

import androidx.fragment.app.Fragment
import ru.calvovel.android.purchases.common.di.PurchaseUtilsDependency

/**
 * @param fragment [Fragment] для закрытия
 * @param purchaseUtilsDependency экран для показа/скрытия прогресс бара
 */
class GoogleBillingNavigation(
    val fragment: Fragment,
    val purchaseUtilsDependency: PurchaseUtilsDependency,
) {

    fun closePayment() {
        purchaseUtilsDependency.hideProgress()
        with(fragment.parentFragmentManager.beginTransaction()) {
            remove(fragment)
            // Commits even after state is saved, so the removal may be lost on restore.
            commitAllowingStateLoss()
        }
    }

    fun showProgress() {
        purchaseUtilsDependency.showProgress()
    }
}
