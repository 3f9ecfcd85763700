/*
 * Decides whether a product checkout should be forced onto pay-by-click, using the current user,
 * the saved rebills and a remote-config price ceiling.
 */
package ru.calvovel.android.checkout.domain.usecases

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.subscription.common.rebill.RebillService

class ForceMegafonByClickUseCase(
    private val accountManager: AccountManager,
    private val rebillService: RebillService,
    private val remoteConfig: RemoteConfig,
) {
    operator fun invoke(
        userPaymentInfo: UserPaymentInfo,
        checkoutItem: CheckoutItem.Product,
    ): Boolean {
        val user = accountManager.user
        // All conditions must hold and are checked left to right with short-circuit, so a null
        // user returns false at once; the base price may equal the config value, but 300 against a
        // ceiling of 299 fails, and any saved rebill at all blocks it.
        return user != null && checkoutItem !is CheckoutItem.Product.Renewable &&
                user.biblioType == 0 && user.userIsMegafone && userPaymentInfo.currencyCode == "RUB" &&
                checkoutItem.basePrice <= remoteConfig.getLong("megafon_pay_by_click_price") &&
                rebillService.savedRebills.values.flatten().isEmpty()
    }
}
