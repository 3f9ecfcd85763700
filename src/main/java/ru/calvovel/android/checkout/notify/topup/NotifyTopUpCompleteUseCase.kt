/*
 * Completes a successful balance top-up by refreshing the user, closing the progress dialog and
 * then showing a success snack.
 */
package ru.calvovel.android.checkout.notify.topup

import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario
import ru.calvovel.android.checkout.R
import ru.calvovel.android.get.book.interaction.dependency.PurchaseUiManager

class NotifyTopUpCompleteUseCase(
    private val refreshUserScenario: RefreshUserScenario,
    private val purchaseUiManager: PurchaseUiManager
) {
    suspend operator fun invoke() {
        // This runs before the dialog closes, so the progress dialog stays up while the user is
        // refreshed.
        refreshUserScenario.invoke()
        purchaseUiManager.closeProgressDialog()
        purchaseUiManager.showSnack(R.string.top_up_balance_success)
    }
}
