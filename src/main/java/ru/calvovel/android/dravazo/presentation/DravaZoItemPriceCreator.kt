/*
 * Builds display price models for offers from raw price info, formatting amounts into strings.
 * One-time prices take a discount or full form, and when the loyalty program is active and bonuses
 * can be earned they also get a bonus award and an optional price-with-bonuses text. Renewable
 * prices take a free, discount or monthly form, and the fake-door builder gives a per-day text and
 * an optional per-month text. Every builder returns null when the primary price is missing, and
 * none of them keeps state between calls.
 */
package ru.calvovel.android.dravazo.presentation

import kotlin.math.roundToInt
import ru.calvovel.android.dravazo.domain.DravaZoPriceFormatter
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice.RenewablePrice
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice.RenewablePrice.FakeDoorDailyPrice
import ru.calvovel.android.commons.extensions.toMoneyFormatInRubles
import ru.calvovel.android.core.models.domain.dravazo.DravaZoFullPriceInfoDomain
import ru.calvovel.android.core.models.domain.dravazo.UserBonusesInfoDomain
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R
import ru.calvovel.android.user.loyalty.domain.usecase.IsLoyaltyProgramActiveUseCase

class DravaZoItemPriceCreator(
    private val resourceProvider: ResourceProvider,
    private val dravaZoPriceFormatter: DravaZoPriceFormatter,
    private val isLoyaltyProgramActiveUseCase: IsLoyaltyProgramActiveUseCase
) {

    fun createOneTimePriceFromPriceInfo(
        fullPriceInfo: DravaZoFullPriceInfoDomain,
        bonusesInfo: UserBonusesInfoDomain?,
    ): DravaZoItemPrice.OneTimePrice? {
        val primaryPrice = fullPriceInfo.primaryPrice
        val discountPrice = fullPriceInfo.discountPrice
        val discountPercent = fullPriceInfo.discountPercent
        return when {
            // All three discount fields must be present; a discount price without a percent falls
            // through to the full-price case. The percent is rounded to a whole number, so 14.6
            // becomes 15.
            primaryPrice != null && discountPrice != null && discountPercent != null -> {
                val discountPriceResult = DravaZoItemPrice.OneTimePrice.DiscountPrice(
                    dravaZoPriceFormatter.formatWithCurrencySymbol(primaryPrice),
                    dravaZoPriceFormatter.formatWithCurrencySymbol(discountPrice),
                    discountPercent.roundToInt(),
                )
                // A missing earned amount counts as 0, so loyalty data is added only for a
                // positive amount, and only then does the loyalty-program check run.
                if ((bonusesInfo?.canEarnedBonusesAmount
                        ?: 0f) > 0f && isLoyaltyProgramActiveUseCase()) {
                    val hasAbilityToSpendBonuses =
                        bonusesInfo?.canSpendBonusesAmount?.let { it > 0f } ?: false
                    // The null check repeats what hasAbilityToSpendBonuses already implies, so
                    // that bonusesInfo can be used as non-null; the bonus price is computed from
                    // the discounted price.
                    val priceWithLoyaltyBonuses =
                        if (bonusesInfo != null && hasAbilityToSpendBonuses) {
                            resourceProvider.getString(
                                R.string.loyalty_price_with_loyalty_bonuses,
                                bonusesInfo.calcPriceWithLoyaltyBonuses(discountPrice)
                            )
                        } else {
                            null
                        }
                    // The award is rounded, so 12.4 earned bonuses show as 12.
                    val loyaltyBonusesAward =
                        bonusesInfo?.canEarnedBonusesAmount?.roundToInt()
                    discountPriceResult.copy(
                        priceWithLoyaltyBonuses = priceWithLoyaltyBonuses,
                        loyaltyBonusesAward = loyaltyBonusesAward
                    )
                } else {
                    discountPriceResult
                }
            }

            // Same loyalty steps as above, except that the bonus price is computed from the full
            // price.
            primaryPrice != null -> {
                val fullPriceResult = DravaZoItemPrice.OneTimePrice.FullPrice(
                    dravaZoPriceFormatter.formatWithCurrencySymbol(primaryPrice)
                )
                if ((bonusesInfo?.canEarnedBonusesAmount
                        ?: 0f) > 0f && isLoyaltyProgramActiveUseCase()) {
                    val hasAbilityToSpendBonuses =
                        bonusesInfo?.canSpendBonusesAmount?.let { it > 0f } ?: false
                    val priceWithLoyaltyBonuses =
                        if (bonusesInfo != null && hasAbilityToSpendBonuses) {
                            resourceProvider.getString(
                                R.string.loyalty_price_with_loyalty_bonuses,
                                bonusesInfo.calcPriceWithLoyaltyBonuses(primaryPrice)
                            )
                        } else {
                            null
                        }
                    val loyaltyBonusesAward =
                        bonusesInfo?.canEarnedBonusesAmount?.roundToInt()
                    fullPriceResult.copy(
                        priceWithLoyaltyBonuses = priceWithLoyaltyBonuses,
                        loyaltyBonusesAward = loyaltyBonusesAward
                    )
                } else {
                    fullPriceResult
                }
            }

            else -> {
                // Reached only when the primary price is missing, whatever the other fields hold.
                null
            }
        }
    }

    fun createRenewablePrice(
        fullPriceInfo: DravaZoFullPriceInfoDomain
    ): RenewablePrice? {
        val primaryPrice = fullPriceInfo.primaryPrice
        val discountPrice = fullPriceInfo.discountPrice
        val discountPercent = fullPriceInfo.discountPercent
        return when {
            // The order of cases matters: a zero discount price is tested first, so it yields a
            // free price even when a percent is present. For example, primary 399 with discount 0
            // gives a free item whose renewal text shows 399. Amounts here use the ruble money
            // format, not the injected formatter.
            primaryPrice != null && discountPrice == 0f -> {
                RenewablePrice.Free(
                    null,
                    resourceProvider.getString(
                        R.string.art_offer_next_month_price,
                        primaryPrice.toMoneyFormatInRubles()
                    )
                )
            }

            primaryPrice != null && discountPrice != null && discountPercent != null -> {
                RenewablePrice.DiscountPrice(
                    fullPrice = primaryPrice.toMoneyFormatInRubles(),
                    discountedPrice = discountPrice.toMoneyFormatInRubles(),
                    discountPercent = discountPercent.roundToInt(),
                    renewPrice = resourceProvider.getString(
                        R.string.art_offer_next_month_price,
                        primaryPrice.toMoneyFormatInRubles()
                    )
                )
            }
            // Reached when the discount price or the percent is missing; the three remaining
            // fields are left null.
            primaryPrice != null -> {
                RenewablePrice.MonthlyPrice(
                    primaryPrice.toMoneyFormatInRubles(),
                    null,
                    null,
                    null
                )
            }
            else -> {
                null
            }
        }
    }

    /**
     * The monthly figure comes from the discount price field, while the primary price is shown as
     * the per-day amount.
     */
    fun createFakeDoorPerDailyPrice(
        fullPriceInfo: DravaZoFullPriceInfoDomain
    ): FakeDoorDailyPrice? {
        val primaryPrice = fullPriceInfo.primaryPrice
        val priceOnMonth = fullPriceInfo.discountPrice
        if (primaryPrice == null) return null
        val priceDerPeriod = resourceProvider.getString(R.string.fakedoor_saleblock_price_by_day, dravaZoPriceFormatter.formatWithCurrencySymbol(primaryPrice))
        // A missing discount price gives a null monthly text, but the per-day text is still built.
        val priceOnMonthStr = priceOnMonth
            ?.let { dravaZoPriceFormatter.formatWithCurrencySymbol(it) }
            ?.let { resourceProvider.getString(R.string.fakedoor_saleblock_price_by_month, it) }
        return FakeDoorDailyPrice(priceDerPeriod, priceOnMonthStr)
    }
}
