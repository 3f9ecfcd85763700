/*
 * Turns purchase domain models into the labels and numbers that purchase analytics events carry:
 * payment system and payment method names, a content type for the bought item, a comma-joined list
 * of discounted price types, bonus figures and renewable subscription figures. Each function is a
 * pure extension that reads only its receiver and arguments, so there is no shared state and no
 * call order to keep. Several of them return null when the source data is missing, and callers get
 * null rather than a default label.
 */
package ru.calvovel.android.purchases.analytics

import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.purchases.common.domain.model.CheckoutLoyalty
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseCalculationDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain

/**
 * The expression form of `when` over the enum has no else branch, so it must cover every
 * PaymentSystemDomain constant and a new constant will not compile until it gets a label here.
 */
fun PaymentSystemDomain.getAnalyticsName() = when (this) {
    PaymentSystemDomain.UNKNOWN -> "unknown"
    PaymentSystemDomain.QIWI -> "qiwi"
    PaymentSystemDomain.PAYONLINE_CARD -> "payonline"
    PaymentSystemDomain.SBER_CARD -> "sbercard"
    PaymentSystemDomain.SBP -> "sbersbp"
    PaymentSystemDomain.SBER_SPASIBO -> "sberspasibo"
    // All four PayPal variants report the same "paypal" label, so the event does not tell the
    // currencies apart.
    PaymentSystemDomain.PAY_PAL,
    PaymentSystemDomain.PAY_PAL_EURO,
    PaymentSystemDomain.PAY_PAL_USD,
    PaymentSystemDomain.PAY_PAL_PLN -> "paypal"
    PaymentSystemDomain.YU_MONEY -> "yoomoney"
    PaymentSystemDomain.MEGAFON -> "megafon_otp"
    // Systems with no name of their own report their systemName.
    PaymentSystemDomain.ROBOKASSA,
    PaymentSystemDomain.SBER_ONLINE,
    PaymentSystemDomain.SBER_SPASIBO_NEW,
    PaymentSystemDomain.ROBOKASSA_FOREIGN_CARD,
    PaymentSystemDomain.ROBOKASSA_COMMON -> systemName
}

/**
 * Returns null when the loyalty block is inactive or loyaltyProgramData is null. Otherwise
 * bonusAvailableToSpend is always the available amount, and bonusSpendAmount is that amount when
 * spending is on or 0f when it is off. For example, with an available amount of 150f, on-earned 20
 * and off-earned 35, spending on gives (150f, 150f, 20) and spending off gives (150f, 0f, 35).
 */
fun CheckoutLoyalty.getBonusesParams(): BonusesAnalyticsParams? {
    return if (!isActive) null
    else {
        loyaltyProgramData?.let {
            val pData = it
            val availableAmountBonuses =
                if (isSpendBonuses) pData.availableAmountBonusesForCurrentSet else 0f
            // Both earned amounts must be present; if either one is null, bonusAdd is null even
            // when the branch chosen by isSpendBonuses has a value.
            val bonusesToSpend = when {
                pData.spendBonusesOn.earnedBonusesAmount == null ||
                    pData.spendBonusesOff.earnedBonusesAmount == null -> null
                isSpendBonuses -> pData.spendBonusesOn.earnedBonusesAmount
                else -> pData.spendBonusesOff.earnedBonusesAmount
            }
            BonusesAnalyticsParams(
                bonusAvailableToSpend = pData.availableAmountBonusesForCurrentSet,
                bonusSpendAmount = availableAmountBonuses,
                bonusAdd = bonusesToSpend,
            )
        }
    }
}

/**
 * For a Book, the label does not come from the item. It comes from the artType of the first
 * ArtForPurchase position in the order's calculation, and codes 1, 23, 22 and 4 get the labels
 * shown. Any other code, or no such position (a null artType), falls back to "text". Every other
 * subtype maps to a fixed label.
 */
fun PurchaseItemDomain.getContentType(purchaseOrder: PurchaseOrderDomain) = when (this) {
    is PurchaseItemDomain.Product.OneTime.Art.Book -> when (purchaseOrder.calculation.positions.filterIsInstance<PurchasePositionDomain.ArtForPurchase>()
        .firstOrNull()?.artType) {
        1 -> "audio"
        23 -> "podcast_episode"
        22 -> "podcast"
        4 -> "pdf"
        else -> "text"
    }

    is PurchaseItemDomain.Product.OneTime.Art.TtsGift -> "text"
    is PurchaseItemDomain.Product.OneTime.Art.Webtoon -> "webtoon"
    is PurchaseItemDomain.Product.OneTime.Art.WebtoonChapter -> "webtoon_chapter"
    is PurchaseItemDomain.Product.OneTime.Bulk.PodcastCollection -> "podcasts_collection"
    is PurchaseItemDomain.Product.OneTime.Bulk.Series -> "series"
    is PurchaseItemDomain.Product.OneTime.BriviTo -> "art_with_subscription_product"
    is PurchaseItemDomain.Product.Renewable.Belverex -> "belverex"
    is PurchaseItemDomain.Product.Renewable.Subscription -> "subscription"
    is PurchaseItemDomain.TopUp -> "put_money_into_account"
}

/**
 * Takes the discountedPriceType of every ArtForPurchase position and drops nulls, duplicates and
 * 0, keeping first-seen order, then joins the rest with commas. For example, [2, null, 0, 2, 5]
 * gives "2,5". An empty result becomes null instead of "".
 */
fun PurchaseCalculationDomain.getDiscountedPriceTypes(): String? {
    return positions.filterIsInstance<PurchasePositionDomain.ArtForPurchase>()
        .mapNotNull { it.discountedPriceType }
        .distinct()
        .filter { it != 0 }
        .joinToString(",")
        .takeIf { it.isNotBlank() }
}

/**
 * Reads only the first Renewable position and returns null if there is none. isRenewal is sent as
 * 1 or 0. bonusMonthsCount is null when no promocode is applied or its count is not positive, so 0
 * gives null and 3 gives 3.
 */
fun PurchaseCalculationDomain.getParamsForRenewable() = positions
    .filterIsInstance<PurchasePositionDomain.Renewable>()
    .firstOrNull()?.let { position ->
        RenewablePositionParams(
            isRenewal = if (position.isRenew) 1 else 0,
            bonusMonthsCount = position.appliedPromocodeInfo?.bonusMonthCount?.value
                ?.takeIf { it > 0 },
            promocodeId = position.appliedPromocodeInfo?.promocodeId,
            introductoryPeriod = position.introductoryPeriod
        )
    }

/**
 * Rebill, InApp and Mobile give fixed labels whatever their payment system. Web and ThirdParty
 * depend on paymentSystem and return null for any system not listed. Some labels differ from
 * getAnalyticsName for the same system: SBP is "sbp" here but "sbersbp" there, and both card
 * systems become "russian_card".
 */
fun PaymentMethodDomain.getPaymentMethodType(): String? {
    return when (this) {
        is PaymentMethodDomain.Rebill -> "rebill"
        is PaymentMethodDomain.InApp -> "inapp"
        is PaymentMethodDomain.Mobile -> "megafon_otp"
        is PaymentMethodDomain.Web -> {
            when (this.paymentSystem) {
                PaymentSystemDomain.SBP -> "sbp"
                PaymentSystemDomain.SBER_CARD,
                PaymentSystemDomain.PAYONLINE_CARD -> "russian_card"

                PaymentSystemDomain.PAY_PAL,
                PaymentSystemDomain.PAY_PAL_EURO,
                PaymentSystemDomain.PAY_PAL_USD,
                PaymentSystemDomain.PAY_PAL_PLN -> "paypal"

                PaymentSystemDomain.YU_MONEY -> "yoomoney"
                else -> null
            }
        }

        is PaymentMethodDomain.ThirdParty -> {
            when (this.paymentSystem) {
                PaymentSystemDomain.SBER_SPASIBO -> "sberspasibo"
                else -> null
            }
        }
    }
}
