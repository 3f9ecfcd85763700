package ru.calvovel.android.belverex.cancel.domain.usecase

import ru.calvovel.android.belverex.cancel.domain.provider.SubscriptionPurchaseProvider
import ru.calvovel.android.belverex.cancel.domain.result.BelverexCancelResultCodes
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.subscription.common.domain.usecase.ChangeAutoRenewSubscriptionStatusUseCase

/**
 * Инициирует отмену сервиса
 *
 */
@AllOpen
class CancelProlongationSubscriptionUseCase(
    private val changeAutoRenewSubscriptionStatusUseCase: ChangeAutoRenewSubscriptionStatusUseCase,
    private val subscriptionPurchaseProvider: SubscriptionPurchaseProvider
) {
    /**
     * Returns 0 or 1 for a server-side change of auto-renewal, and 2 or 3 for a Google Play
     * subscription, whose auto-renewal is not changed here.
     */
    @BelverexCancelResultCodes.Codes
    suspend operator fun invoke(belverex: Belverex): Int {
        // Google Play subscriptions return early, so the auto-renew use case is never called for
        // them.
        if (belverex.isGooglePlaySubscription) {
            val purchase = subscriptionPurchaseProvider.getSubscriptionPurchase(belverex.rebill)
            // Код результата зависит от того, найдена ли покупка с orderId, совпадающим с rebill абонемента.
            return if (purchase != null && belverex.rebill == purchase.orderId) {
                2
            } else {
                3
            }
        }

        // Passing false turns auto-renewal off for the belverex's offer; a Failure maps to 1
        // rather than being thrown.
        return when (val result = changeAutoRenewSubscriptionStatusUseCase.invoke(false, belverex.offerId)) {
            is ChangeAutoRenewSubscriptionStatusUseCase.Result.Success -> 0
            is ChangeAutoRenewSubscriptionStatusUseCase.Result.Failure -> 1
        }
    }
}
