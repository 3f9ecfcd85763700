/*
 * Turns an offer's price data into price models for list items: the DravaZoListItemPrice variants
 * through create, and the DravaZoItemPrice variants through the createCompose methods. Each method
 * reads the primary price, discount price and discount percent from the full price info. It picks
 * the richest variant that the non-null fields allow, falling back from discount to plain price to
 * null. The Ppd and renew branch of create and createComposeOneTimePriceFromPriceInfo can add
 * loyalty text, and they ask IsLoyaltyProgramActiveUseCase only after they see a positive earnable
 * bonus. Renewable paths add a next-period price string through the resource id kept in the
 * companion.
 */
package ru.calvovel.android.dravazo.presentation

import kotlin.math.roundToInt
import ru.calvovel.android.dravazo.R
import ru.calvovel.android.dravazo.domain.DravaZoPriceFormatter
import ru.calvovel.android.dravazo.presentation.DravaZoListItemPrice.Discount
import ru.calvovel.android.dravazo.presentation.DravaZoListItemPrice.Free
import ru.calvovel.android.dravazo.presentation.DravaZoListItemPrice.Regular
import ru.calvovel.android.dravazo.presentation.DravaZoListItemPrice.SubscriptionDiscount
import ru.calvovel.android.dravazo.presentation.DravaZoListItemPrice.SubscriptionFree
import ru.calvovel.android.dravazo.presentation.DravaZoListItemPrice.WithoutPrice
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice.OneTimePrice.DiscountPrice
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice.OneTimePrice.FullPrice
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice.RenewablePrice
import ru.calvovel.android.core.models.domain.dravazo.DravaZoFullPriceInfoDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain
import ru.calvovel.android.core.models.domain.dravazo.UserBonusesInfoDomain
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.user.loyalty.domain.usecase.IsLoyaltyProgramActiveUseCase

/**
 * Formatting goes to DravaZoPriceFormatter, and all user-visible text is built from string
 * resources through ResourceProvider.
 */
class DravaZoListItemPriceCreator(
    private val resourceProvider: ResourceProvider,
    private val dravaZoPriceFormatter: DravaZoPriceFormatter,
    private val isLoyaltyProgramActive: IsLoyaltyProgramActiveUseCase,
) {


    /**
     * Picks the price model by offer type. isNewSubscriptionOfferEnabled only changes the label of
     * the free subscription result, and no other branch reads it. Returns null for types with
     * nothing to show, or when there is no primary price.
     */
    fun create(
        secondaryDravaZoDomain: SecondaryDravaZoDomain,
        isNewSubscriptionOfferEnabled: Boolean = false
    ): DravaZoListItemPrice? {
        // This when is used as the return value, so it must cover every SecondaryDravaZoTypeDomain
        // case, and a new type needs a branch here.
        return when (secondaryDravaZoDomain.type) {
            // Only these types can get loyalty text; the Buy branch below never adds it.
            SecondaryDravaZoTypeDomain.Ppd,
            is SecondaryDravaZoTypeDomain.RenewBelverex,
            is SecondaryDravaZoTypeDomain.RenewLitresSubscription,
            SecondaryDravaZoTypeDomain.MegafonOneClick,
            -> {
                val fullPriceInfo = secondaryDravaZoDomain.fullPriceInfoDomain
                val userBonusesInfo = secondaryDravaZoDomain.userBonusesInfoDomain

                val priceString = fullPriceInfo.primaryPrice
                val discountPrice = fullPriceInfo.discountPrice
                val discountPercent = fullPriceInfo.discountPercent

                // A discount needs all three fields. With only the primary price the Regular
                // branch runs, and a discount price without a primary price gives null.
                if (priceString != null && discountPrice != null && discountPercent != null) {
                    val formattedRegularPrice =
                        dravaZoPriceFormatter.formatWithCurrencySymbol(priceString)
                    val formattedDiscountPrice =
                        dravaZoPriceFormatter.formatWithCurrencySymbol(discountPrice)
                    val formattedDiscountPercent =
                        dravaZoPriceFormatter.formatDiscountPercentString(discountPercent)

                    val discount = Discount(
                        discountPrice = formattedDiscountPrice,
                        regularPrice = formattedRegularPrice,
                        discountPercent = formattedDiscountPercent,
                    )
                    // A missing bonuses object or a null earnable amount becomes 0f, so the plain
                    // discount is returned. Because && short-circuits, the use case is then never
                    // invoked.
                    val canEarnBonus = userBonusesInfo?.canEarnedBonusesAmount ?: 0f
                    if (canEarnBonus > 0 && isLoyaltyProgramActive()) {
                        val canPay = userBonusesInfo?.canSpendBonusesAmount
                        // The bonus price is computed from the discounted price, and only when
                        // some bonuses can be spent. For example, earnable 15 and spendable 0
                        // gives an award string but a null price with bonuses.
                        val priceWithLoyaltyBonuses =
                            if (userBonusesInfo != null && canPay != null && canPay > 0) {
                                val priceWithBonuses =
                                    userBonusesInfo.calcPriceWithLoyaltyBonuses(discountPrice.toFloat())
                                resourceProvider.getString(
                                    R.string.loyalty_price_with_loyalty_bonuses,
                                    priceWithBonuses
                                )
                            } else {
                                null
                            }
                        // Always non-null here, because canEarnBonus > 0 was checked. The
                        // unrounded float goes into the format string, while
                        // createComposeOneTimePriceFromPriceInfo rounds it to an Int.
                        val earnedBonusesAmount = userBonusesInfo?.canEarnedBonusesAmount?.let {
                            resourceProvider.getString(R.string.loyalty_bonus_award, it)
                        }
                        // The copy keeps the formatted prices and fills in only the two loyalty
                        // fields.
                        return discount.copy(
                            priceWithLoyaltyBonuses = priceWithLoyaltyBonuses,
                            loyaltyBonusesAward = earnedBonusesAmount
                        )
                    } else {
                        return discount
                    }
                }else if (priceString != null) {
                    val formattedPrice = dravaZoPriceFormatter.formatWithCurrencySymbol(priceString)
                    val regularPrice = Regular(formattedPrice)
                    val canEarnBonus = userBonusesInfo?.canEarnedBonusesAmount ?: 0f
                    if (canEarnBonus > 0 && isLoyaltyProgramActive()) {
                        val canPay = userBonusesInfo?.canSpendBonusesAmount
                        val priceWithLoyaltyBonuses =
                            if (userBonusesInfo != null && canPay != null && canPay > 0) {
                                // With no discount, bonuses are applied to the primary price
                                // instead.
                                val priceWithBonuses =
                                    userBonusesInfo.calcPriceWithLoyaltyBonuses(priceString)
                                resourceProvider.getString(
                                    R.string.loyalty_price_with_loyalty_bonuses,
                                    priceWithBonuses
                                )
                            } else {
                                null
                            }
                        val earnedBonusesAmount = userBonusesInfo?.canEarnedBonusesAmount?.let {
                            resourceProvider.getString(R.string.loyalty_bonus_award, it)
                        }
                        return regularPrice.copy(
                            priceWithLoyaltyBonuses = priceWithLoyaltyBonuses,
                            loyaltyBonusesAward = earnedBonusesAmount
                        )
                    } else {
                        return regularPrice
                    }
                } else {
                    // With no primary price nothing is shown, even if a discount price exists.
                    null
                }
            }

            is SecondaryDravaZoTypeDomain.TakeByBelverex -> Free(
                resourceProvider.getString(
                    R.string.art_offer_free_price,
                )
            )

            is SecondaryDravaZoTypeDomain.BuyBelverex,
            is SecondaryDravaZoTypeDomain.BuyLitresSubscription,
            SecondaryDravaZoTypeDomain.BuyLitresSubscriptionPlans,
            -> {
                val fullPriceInfo = secondaryDravaZoDomain.fullPriceInfoDomain

                val priceString = fullPriceInfo.primaryPrice
                val discountPrice = fullPriceInfo.discountPrice
                val discountPercent = fullPriceInfo.discountPercent

                // The zero check comes first, so a discount price of 0f gives SubscriptionFree
                // even when discountPercent is null. A null discount price fails == 0f and falls
                // through to the next checks.
                if (priceString != null && discountPrice == 0f) {
                    val formatPriceString =
                        dravaZoPriceFormatter.formatWithCurrencySymbol(priceString)
                    // The second string holds the price after the free period, built from the
                    // formatted primary price.
                    SubscriptionFree(
                        resourceProvider.getString(if (isNewSubscriptionOfferEnabled) R.string.subscription_plans_first_30_days_for_free else R.string.art_offer_free_price),
                        resourceProvider.getString(TEXT_RES_NEXT_MONTH_PRICE, formatPriceString),
                    )
                } else if (priceString != null && discountPrice != null && discountPercent != null) {
                    val formatRegularPrice =
                        dravaZoPriceFormatter.formatWithCurrencySymbol(priceString)
                    val formatDiscountPrice =
                        dravaZoPriceFormatter.formatWithCurrencySymbol(discountPrice)
                    val formatDiscountPercent =
                        dravaZoPriceFormatter.formatDiscountPercentString(discountPercent)

                    // nextMonthPrice is built from the formatted regular price, not from the
                    // discounted one.
                    SubscriptionDiscount(
                        discountPrice = formatDiscountPrice,
                        regularPrice = formatRegularPrice,
                        discountPercent = formatDiscountPercent,
                        nextMonthPrice = resourceProvider.getString(
                            TEXT_RES_NEXT_MONTH_PRICE,
                            formatRegularPrice
                        )
                    )
                } else if (priceString != null) {
                    // Without discount data, a subscription falls back to the same Regular model
                    // as the branch above, with no loyalty fields.
                    Regular(
                        dravaZoPriceFormatter.formatWithCurrencySymbol(priceString)
                    )
                } else {
                    null
                }
            }

            is SecondaryDravaZoTypeDomain.TakeBySubscriptionToken -> WithoutPrice
            SecondaryDravaZoTypeDomain.ReadForFreeWithAds -> null
            SecondaryDravaZoTypeDomain.ReadWithoutAdsAfterPurchase,
            SecondaryDravaZoTypeDomain.ReadWithoutAdsWithSubscription,
            -> null
        }
    }

    /**
     * Follows the same check order as the Buy branch of create: a zero discount price first, then
     * full discount data, then the primary price alone. The discount percent is rounded to an Int
     * here, so 33.5 becomes 34, and the Free variant carries only the next-period price text.
     */
    fun createComposeRenewablePrice(fullPriceInfo: DravaZoFullPriceInfoDomain): DravaZoItemPrice.RenewablePrice? {
        val priceString = fullPriceInfo.primaryPrice
        val discountPrice = fullPriceInfo.discountPrice
        val discountPercent = fullPriceInfo.discountPercent

        return when {
            priceString != null && discountPrice == 0f ->
                RenewablePrice.Free(
                    resourceProvider.getString(
                        TEXT_RES_NEXT_MONTH_PRICE,
                        dravaZoPriceFormatter.formatWithCurrencySymbol(priceString)
                    )
                )

            priceString != null && discountPrice != null && discountPercent != null -> {
                val formattedRegularPrice =
                    dravaZoPriceFormatter.formatWithCurrencySymbol(priceString)
                val formattedDiscountPrice =
                    dravaZoPriceFormatter.formatWithCurrencySymbol(discountPrice)
                // roundToInt throws if the percent is NaN.
                val formattedDiscountPercent = discountPercent.roundToInt()

                RenewablePrice.DiscountPrice(
                    discountedPrice = formattedDiscountPrice,
                    regularPrice = formattedRegularPrice,
                    discountPercent = formattedDiscountPercent,
                    nextTimePrice = resourceProvider.getString(
                        TEXT_RES_NEXT_MONTH_PRICE,
                        formattedRegularPrice
                    )
                )
            }

            priceString != null -> {
                RenewablePrice.FullPrice(dravaZoPriceFormatter.formatWithCurrencySymbol(priceString))
            }

            else -> null
        }
    }

    /**
     * Follows the Ppd and renew branch of create with the same loyalty rules, but bonusesInfo is
     * passed in rather than read from the offer. The award comes back as an Int rounded from the
     * float, so 12.6 becomes 13, instead of a formatted string.
     */
    fun createComposeOneTimePriceFromPriceInfo(
        fullPriceInfo: DravaZoFullPriceInfoDomain,
        bonusesInfo: UserBonusesInfoDomain?
    ): DravaZoItemPrice.OneTimePrice? {
        val priceString = fullPriceInfo.primaryPrice
        val discountPrice = fullPriceInfo.discountPrice
        val discountPercent = fullPriceInfo.discountPercent

        if (priceString != null && discountPrice != null && discountPercent != null) {
            val regularPrice = dravaZoPriceFormatter.formatWithCurrencySymbol(priceString)
            val formattedDiscountPrice = dravaZoPriceFormatter.formatWithCurrencySymbol(discountPrice)
            val discountPercentInt = discountPercent.roundToInt()
            // Built before the loyalty check and returned unchanged when no bonus can be earned.
            // The loyalty path builds a new DiscountPrice with named arguments instead.
            val discountPriceItem = DiscountPrice(regularPrice, formattedDiscountPrice, discountPercentInt)
            val canEarnBonus = bonusesInfo?.canEarnedBonusesAmount ?: 0f
            if (canEarnBonus > 0 && isLoyaltyProgramActive()) {
                val canPay = bonusesInfo?.canSpendBonusesAmount
                val priceWithLoyaltyBonuses =
                    if (bonusesInfo != null && canPay != null && canPay > 0) {
                        val priceWithBonuses = bonusesInfo.calcPriceWithLoyaltyBonuses(discountPrice)
                        resourceProvider.getString(
                            R.string.loyalty_price_with_loyalty_bonuses,
                            priceWithBonuses
                        )
                    } else {
                        null
                    }
                // Non-null here, since canEarnBonus > 0 was checked.
                val earnedBonusesAmount = bonusesInfo?.canEarnedBonusesAmount?.roundToInt()
                return DiscountPrice(
                    regularPrice = regularPrice,
                    priceWithLoyaltyBonuses = priceWithLoyaltyBonuses,
                    loyaltyBonusesAward = earnedBonusesAmount,
                    discountedPrice = formattedDiscountPrice,
                    discountPercent = discountPercentInt,
                )
            } else {
                return discountPriceItem
            }
        } else if (priceString != null) {
            val formattedPrice = dravaZoPriceFormatter.formatWithCurrencySymbol(priceString)
            val fullPriceItem = FullPrice(formattedPrice)
            val canEarnBonus = bonusesInfo?.canEarnedBonusesAmount ?: 0f
            if (canEarnBonus > 0 && isLoyaltyProgramActive()) {
                val canPay = bonusesInfo?.canSpendBonusesAmount
                val priceWithLoyaltyBonuses =
                    if (bonusesInfo != null && canPay != null && canPay > 0) {
                        // As in create, the primary price is the base for bonuses when there is no
                        // discount.
                        val priceWithBonuses = bonusesInfo.calcPriceWithLoyaltyBonuses(priceString)
                        resourceProvider.getString(
                            R.string.loyalty_price_with_loyalty_bonuses,
                            priceWithBonuses
                        )
                    } else {
                        null
                    }
                val earnedBonusesAmount = bonusesInfo?.canEarnedBonusesAmount?.roundToInt()
                return FullPrice(
                    price = formattedPrice,
                    priceWithLoyaltyBonuses = priceWithLoyaltyBonuses,
                    loyaltyBonusesAward = earnedBonusesAmount
                )
            } else {
                return fullPriceItem
            }
        } else {
            return null
        }
    }

    /**
     * Builds a daily line from the primary price and an optional monthly line from the discount
     * price, each through its own string resource. discountPercent is never read. Returns null
     * only when the primary price is missing; a null discount price just leaves priceMonth null.
     */
    fun createComposeFakeDoorPerDailyPrice(fullPriceInfo: DravaZoFullPriceInfoDomain): RenewablePrice.FakeDoorDailyPrice? {
        val priceString = fullPriceInfo.primaryPrice
        val discountPrice = fullPriceInfo.discountPrice
        // This early exit means the formatter is never called with a null primary price.
        if (priceString == null) return null
        val dayPrice = resourceProvider.getString(
            R.string.fakedoor_saleblock_price_by_day,
            dravaZoPriceFormatter.formatWithCurrencySymbol(priceString)
        )
        val discountPriceMonth = discountPrice?.let {
            dravaZoPriceFormatter.formatWithCurrencySymbol(
                it.toFloat()
            )
        }
        val monthPrice = discountPriceMonth?.let {
            resourceProvider.getString(
                R.string.fakedoor_saleblock_price_by_month,
                it
            )
        }
        return RenewablePrice.FakeDoorDailyPrice(
            priceDay = dayPrice,
            priceMonth = monthPrice
        )
    }

    companion object {
        /**
         * Used for every next-period price string, in the Buy branch of create and in
         * createComposeRenewablePrice.
         */
        private val TEXT_RES_NEXT_MONTH_PRICE = R.string.art_offer_next_month_price
    }
}
