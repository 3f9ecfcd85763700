/*
 * Refreshes the user through the injected scenario and closes the purchase progress dialog only
 * once that suspending call returns, so the dialog stays up throughout the refresh.
 */
package ru.calvovel.android.checkout.domain.usecases.notify.topup

import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario
import ru.calvovel.android.get.book.interaction.dependency.PurchaseUiManager

class NotifyTopUpCompleteUseCase(
    private val refreshUserScenario: RefreshUserScenario,
    private val purchaseUiManager: PurchaseUiManager
) {

    suspend operator fun invoke() {
        refreshUserScenario()
        purchaseUiManager.closeProgressDialog()
    }
}
