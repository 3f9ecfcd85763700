/*
 * Builds fixed sample price values for each one-time and renewable DravaZoItemPrice variant from
 * preset formatted strings. Amounts use a thin space before the ruble sign. The file also has an
 * extension that picks the renewal price of a plan offering both billing periods.
 */
package ru.calvovel.android.dravazo.presentation.item.dravazo

/**
 * The arguments are positional: full price, discounted price, then discount percent, in the same
 * order as the named call below. The percent is passed as given and is not computed from the two
 * prices.
 */
internal fun createOneTimeDiscountPriceStub(): DravaZoItemPrice.OneTimePrice.DiscountPrice =
    DravaZoItemPrice.OneTimePrice.DiscountPrice(
        "333\u2009₽",
        "99\u2009₽",
        20
    )

/**
 * Also fills the two loyalty-bonus fields, which the stub above omits and so leaves at their
 * defaults.
 */
internal fun createOneTimeDiscountPriceWithBonusesStub(): DravaZoItemPrice.OneTimePrice.DiscountPrice =
    DravaZoItemPrice.OneTimePrice.DiscountPrice(
        fullPrice = "333\u2009₽",
        discountedPrice = "99\u2009₽",
        discountPercent = 20,
        priceWithLoyaltyBonuses = "400 ₽ – цена при оплате бонусами",
        loyaltyBonusesAward = 37
    )

internal fun createOneTimeFullPriceStub(): DravaZoItemPrice.OneTimePrice.FullPrice =
    DravaZoItemPrice.OneTimePrice.FullPrice(
        "333\u2009₽"
    )

internal fun createOneTimeFullPriceWithBonusesStub(): DravaZoItemPrice.OneTimePrice.FullPrice =
    DravaZoItemPrice.OneTimePrice.FullPrice(
        price = "333\u2009₽",
        priceWithLoyaltyBonuses = "400 ₽ – цена при оплате бонусами",
        loyaltyBonusesAward = 37
    )

/**
 * The first string is the free-period text and the second is the follow-up price text shown after
 * it.
 */
internal fun createRenewableFreePriceStub(): DravaZoItemPrice.RenewablePrice.Free =
    DravaZoItemPrice.RenewablePrice.Free(
        "12 дней бесплатно",
        "далее 333\u2009₽/мес"
    )

internal fun createRenewableFullPriceStub(): DravaZoItemPrice.RenewablePrice.MonthlyPrice =
    DravaZoItemPrice.RenewablePrice.MonthlyPrice(
        "333\u2009₽",
        "398\u2009₽",
        13,
        null
    )

internal fun createRenewableAnnuallyPriceStub(): DravaZoItemPrice.RenewablePrice.AnnuallyPrice =
    DravaZoItemPrice.RenewablePrice.AnnuallyPrice(
        "999\u2009₽ в год",
        "3 996\u2009₽",
        75,
        true,
        null,
    )

internal fun createRenewableDiscountPriceStub(): DravaZoItemPrice.RenewablePrice.DiscountPrice =
    DravaZoItemPrice.RenewablePrice.DiscountPrice(
        "333\u2009₽",
        "99\u2009₽",
        20,
        "далее 333\u2009₽/мес",
    )

internal fun createRenewableBothPriceStub(): DravaZoItemPrice.RenewablePrice.BothPrice =
    DravaZoItemPrice.RenewablePrice.BothPrice(
        "333\u2009₽",
        "83\u2009₽",
        "999\u2009₽",
        30,
        75,
        true,
        false,
        false,
        null,
        null
    )

/**
 * Returns the prolong price of the selected period's promocode data when it is present, and
 * otherwise the plan's own price. For example, with monthly = true and null monthly promocode
 * data, the result is monthlyPrice; with monthly = false it reads the annual data and falls back
 * to annuallyRenewPrice.
 */
internal fun DravaZoItemPrice.RenewablePrice.BothPrice.effectiveProlongPrice(monthly: Boolean): String =
    if (monthly) {
        monthlySubscriptionPlanPromocodeData?.prolongPrice ?: monthlyPrice
    } else {
        annuallySubscriptionPlanPromocodeData?.prolongPrice ?: annuallyRenewPrice
    }
