/*
 * Buys a checkout product with account funds by collecting every purchased id from the item,
 * picking a discount tag and a promo flag, and passing all three to the repository in one call,
 * whose result is returned unchanged.
 */
package ru.calvovel.android.checkout.parts.account.domain.usecases

import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.getAllPurchasedIds
import ru.calvovel.android.checkout.parts.account.domain.AccountPurchaseRepository
import ru.calvovel.android.checkout.parts.account.domain.models.AccountPurchaseFailure
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.utils.Either

class PurchaseFromAccountUseCase(
    private val accountPurchaseRepository: AccountPurchaseRepository,
    private val appConfigurationProvider: AppConfigurationProvider,
) {

    suspend operator fun invoke(item: CheckoutItem.Product): Either<AccountPurchaseFailure, Map<Long, Long>> {
        val ids = item.getAllPurchasedIds()
        // With a single id the discount tag is empty; with two or more, a Sequence bulk item gets
        // "sequence" and any other item gets "podcast".
        val discount = if (ids.size > 1) {
            if (item is CheckoutItem.Product.OneTime.Bulk.Sequence) DISCOUNT_SEQUENCE else DISCOUNT_PODCAST
        } else ""

        // Promo applies only when the configuration's isListen flag is set and the item is a Tts
        // art product.
        val isPromoTts = appConfigurationProvider.appConfiguration.isListen
                && item is CheckoutItem.Product.OneTime.Art.Tts

        return accountPurchaseRepository.purchase(ids, discount, isPromoTts)
    }

    companion object {
        const val DISCOUNT_SEQUENCE = "sequence"
        const val DISCOUNT_PODCAST = "podcast"
    }
}
