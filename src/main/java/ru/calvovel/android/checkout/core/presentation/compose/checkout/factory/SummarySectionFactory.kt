/*
 * Builds the checkout summary: item count, original price, the discount lines applied and the
 * final price. It also includes a bonus reward when bonuses are kept rather than spent. The
 * original price and most discounts come from the base order. The final price and the bonus spend
 * line come from the bonus-priced order only when spending is on and that order exists.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.factory

import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.DiscountUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.RewardUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel
import ru.calvovel.android.checkout.core.presentation.compose.common.model.AmountUiModel
import ru.calvovel.android.checkout.core.presentation.compose.common.model.toUiModel
import ru.calvovel.android.purchases.common.domain.model.CheckoutLoyalty
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import kotlin.math.roundToInt

class SummarySectionFactory {

    fun create(
        purchaseOrder: PurchaseOrderDomain,
        purchaseOrderWithBonuses: PurchaseOrderDomain?,
        checkoutLoyalty: CheckoutLoyalty,
    ): SectionUiModel.Summary {
        // The base order is used even when bonuses are spent, so the original price stays the same
        // whichever way the toggle is set.
        val fullPrice = purchaseOrder.calculation.fundAllocation.originalPrice.toUiModel()
        val orderWithAppliedBonuses =
            if (checkoutLoyalty.isSpendBonuses && purchaseOrderWithBonuses != null) purchaseOrderWithBonuses else purchaseOrder
        val total = orderWithAppliedBonuses.calculation.fundAllocation.paymentMoney.toUiModel()
        // Lines are added in a fixed order: promo percent, then account money, then bonuses spent.
        // Each line appears only when its own condition holds.
        val discounts = buildList<DiscountUiModel> {
            // A zero or negative percentage adds no line. A percentage of 14.6 is shown as 15.
            purchaseOrder.discount
                ?.takeIf { it.discountPercentage > 0f }
                ?.let { promocode ->
                    add(
                        DiscountUiModel.Percent(
                            profitMoney = promocode.profitMoney.toUiModel(),
                            percent = promocode.discountPercentage.roundToInt(),
                        ),
                    )
                }
            // Only a positive account-money share adds the PayByLitres line.
            if (purchaseOrder.calculation.fundAllocation.accountMoney.amount > 0f) {
                add(DiscountUiModel.PayByLitres(purchaseOrder.calculation.fundAllocation.accountMoney.toUiModel()))
            }
            if (checkoutLoyalty.isSpendBonuses && purchaseOrderWithBonuses != null) {
                // A bonus order without a bonuses block adds no line, even when spending is on.
                purchaseOrderWithBonuses.calculation.fundAllocation.bonuses?.let {
                    add(
                        DiscountUiModel.PayByKnigolov(
                            profitMoney = AmountUiModel.Bonuses(it.availableToSpend.roundToInt()),
                        ),
                    )
                }
            }
        }
        // The reward is null when there is no bonus order, when it has no bonuses block, or when
        // the user is spending bonuses. The reward and the PayByKnigolov line therefore never
        // appear together.
        val reward = purchaseOrderWithBonuses?.calculation?.fundAllocation?.bonuses
            ?.let { RewardUiModel(amount = it.accountWhenKeep.roundToInt()) }
            ?.takeIf { !checkoutLoyalty.isSpendBonuses }
        return SectionUiModel.Summary(
            itemsCount = purchaseOrder.calculation.totalPositionsCount,
            originalPrice = fullPrice,
            discounts = discounts,
            finalPrice = total,
            reward = reward,
        )
    }
}
