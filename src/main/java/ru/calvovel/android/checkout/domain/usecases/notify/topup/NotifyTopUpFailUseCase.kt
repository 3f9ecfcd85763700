/*
 * Handles a failed top-up by closing the purchase progress dialog first and then showing the
 * top-up failure snack, without suspending.
 */
package ru.calvovel.android.checkout.domain.usecases.notify.topup

import ru.calvovel.android.checkout.R
import ru.calvovel.android.get.book.interaction.dependency.PurchaseUiManager

class NotifyTopUpFailUseCase(
    private val purchaseUiManager: PurchaseUiManager
) {
    operator fun invoke() {
        purchaseUiManager.closeProgressDialog()
        purchaseUiManager.showSnack(R.string.top_up_balance_fail)
    }
}
