/*
 * Computes the amount to charge at checkout for a renewable product, a one-time product or a
 * top-up, and packs it into the matching CheckoutSum subtype. Each branch first gets a minimum
 * price for the chosen payment method and the user's currency, then chooses a base price, rounds
 * it and raises it to that minimum. One-time products can then have their price replaced by
 * loyalty bonus data. The generic invoke only dispatches to the typed overloads and passes loyalty
 * data to the one-time branch alone.
 */
package ru.calvovel.android.checkout.domain.scenario

import ru.calvovel.android.checkout.core.models.CheckoutLoyalty
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.usecases.GetRoundSumUseCase
import ru.calvovel.android.checkout.domain.usecases.PaymentMinPriceUseCase
import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

class CalculateCheckoutSumScenario(
    private val calculatePriceScenario: CalculatePriceScenario,
    private val paymentMinPriceUseCase: PaymentMinPriceUseCase,
    private val getRoundSumUseCase: GetRoundSumUseCase,
) {
    fun invoke(
        checkoutItem: CheckoutItem,
        userPaymentInfo: UserPaymentInfo,
        paymentMethod: PaymentMethodDomain?,
        checkoutLoyalty: CheckoutLoyalty?
    ): CheckoutSum {
        // The when is exhaustive over the sealed CheckoutItem, so a new item subtype will not
        // compile until it gets a branch here.
        return when (checkoutItem) {
            is CheckoutItem.Product.Renewable -> invoke(checkoutItem, userPaymentInfo, paymentMethod)
            is CheckoutItem.Product.OneTime -> invoke(checkoutItem, checkoutLoyalty, userPaymentInfo, paymentMethod)
            is CheckoutItem.TopUp -> invoke(checkoutItem, userPaymentInfo, paymentMethod)
        }
    }

    fun invoke(
        checkoutItem: CheckoutItem.Product.OneTime,
        checkoutLoyalty: CheckoutLoyalty?,
        userPaymentInfo: UserPaymentInfo,
        paymentMethod: PaymentMethodDomain?
    ): CheckoutSum.Product.OneTime {
        // With no payment method the minimum is 0, so coerceAtLeast below leaves any non-negative
        // rounded price unchanged.
        val paymentMinPrice = paymentMethod?.let { paymentMethod ->
            paymentMinPriceUseCase.invoke(paymentMethod, currencyCode = userPaymentInfo.currencyCode)
        } ?: 0.0f

        // InApp payments and Webtoon items charge the full finalPrice. Every other case, including
        // a null method, charges finalPrice minus the account balance. For example, finalPrice
        // 300, balance 120 and Card give 180.
        val itemPrice = when (paymentMethod) {
            PaymentMethodDomain.InApp -> checkoutItem.finalPrice
            else -> when(checkoutItem) {
                is CheckoutItem.Product.OneTime.Art.Webtoon -> checkoutItem.finalPrice
                else -> calculatePriceScenario.invoke(checkoutItem, userPaymentInfo)
            }
        }

        // This is a var because active loyalty data below may replace it. Example: if rounding
        // gives 5 and the method minimum is 10, price becomes 10.
        var price = getRoundSumUseCase.invoke(
            price = itemPrice
        ).coerceAtLeast(paymentMinPrice)

        // These stay null unless loyalty is active and has program data, and CheckoutSum then
        // receives nulls.
        var spentBonusesAmount: Float? = null
        var availableBonusesAmount: Float? = null
        var earnedBonusesAmount: Float? = null

        // When loyalty applies, the price is overwritten with the precomputed set price, so the
        // rounding and the minimum above no longer apply to it. Spending bonuses sets the spent
        // amount to the whole availableAmountBonusesForCurrentSet. Not spending sets the spent
        // amount to 0. In both cases the available amount is the same value.
        checkoutLoyalty?.let {
            if (checkoutLoyalty.isActive) {
                checkoutLoyalty.loyaltyProgramData?.let { loyaltyProgramData ->
                    if (checkoutLoyalty.isSpendBonuses) {
                        // Если бонусы учитываются - цена учитывает потраченные бонусы
                        price =
                            loyaltyProgramData.spendBonusesOn.currentSetPrice.amount
                        earnedBonusesAmount =
                            loyaltyProgramData.spendBonusesOn.earnedBonusesAmount
                        spentBonusesAmount =
                            loyaltyProgramData.availableAmountBonusesForCurrentSet
                        availableBonusesAmount =
                            loyaltyProgramData.availableAmountBonusesForCurrentSet
                    } else {
                        price =
                            loyaltyProgramData.spendBonusesOff.currentSetPrice.amount
                        earnedBonusesAmount =
                            loyaltyProgramData.spendBonusesOff.earnedBonusesAmount
                        spentBonusesAmount = 0f
                        availableBonusesAmount =
                            loyaltyProgramData.availableAmountBonusesForCurrentSet
                    }
                }
            }
        }

        return CheckoutSum.Product.OneTime(
            price = price,
            minimalPrice = paymentMinPrice,
            userPaymentInfo = userPaymentInfo,
            checkoutItem = checkoutItem,
            availableAmountBonusesForCurrentSet = availableBonusesAmount,
            loyaltyBonusesAmount = spentBonusesAmount,
            earnedBonusesAmount = earnedBonusesAmount
        )
    }

    fun invoke(
        checkoutItem: CheckoutItem.Product.Renewable,
        userPaymentInfo: UserPaymentInfo,
        paymentMethod: PaymentMethodDomain?
    ): CheckoutSum.Product.Renewable {
        val paymentMinPrice =
            paymentMethod?.let { paymentMinPriceUseCase.invoke(paymentMethod, userPaymentInfo.currencyCode) }
                ?: 0.0f
        // Card always uses finalPrice, and Web uses it only for the one payment system checked
        // below. Other Web systems, InApp, any other method and a null method all fall back to
        // basePrice.
        val itemPrice =
            when (paymentMethod) {
                is PaymentMethodDomain.Card,
                is PaymentMethodDomain.Web -> {
                    when {
                        paymentMethod is PaymentMethodDomain.Web && paymentMethod.paymentSystem == PaymentSystemDomain.SBER_CARD ->
                            checkoutItem.finalPrice

                        paymentMethod is PaymentMethodDomain.Card ->
                            checkoutItem.finalPrice

                        else -> checkoutItem.basePrice
                    }
                }

                else -> checkoutItem.basePrice
            }

        // Renewable products never write off bonuses in this calculation, so bonusesWriteOff is
        // fixed at 0.
        return CheckoutSum.Product.Renewable(
            price = getRoundSumUseCase.invoke(itemPrice)
                .coerceAtLeast(paymentMinPrice),
            minimalPrice = paymentMinPrice,
            userPaymentInfo = userPaymentInfo,
            checkoutItem = checkoutItem,
            bonusesWriteOff = 0f
        )
    }

    fun invoke(
        checkoutItem: CheckoutItem.TopUp,
        userPaymentInfo: UserPaymentInfo,
        paymentMethod: PaymentMethodDomain?
    ): CheckoutSum.TopUp {
        val paymentMinPrice =
            paymentMethod?.let { paymentMinPriceUseCase.invoke(paymentMethod, userPaymentInfo.currencyCode) }
                ?: 0.0f

        // Unlike the product branches, the top-up sum is raised to the minimum before rounding, so
        // the rounded value is what gets charged.
        return CheckoutSum.TopUp(
            price = getRoundSumUseCase.invoke(checkoutItem.sum.coerceAtLeast(paymentMinPrice)),
            minimalSum = paymentMinPrice,
            userPaymentInfo = userPaymentInfo,
            checkoutId = checkoutItem.checkoutId
        )
    }
}
