/*
 * Maps each secondary offer type to the description text shown for it, mostly taken straight from
 * string resources. For BuyBelverex, an A/B test value may replace the resource text. Renewal and
 * subscription-token offers put a date into their text, formatted by formatDate as day and full
 * month name. The when has no subject, so each branch tests either a type with `is` or a value
 * with `==`. A type that matches no branch throws NoWhenBranchMatchedException.
 */
package ru.calvovel.android.dravazo.domain.usecase

import java.text.SimpleDateFormat
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.abtesthub.asStringValue
import ru.calvovel.android.core.domain.IsDefaultCurrentContentLanguageUseCase
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain.BuyBelverex
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain.BuyLitresSubscription
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain.MegafonOneClick
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain.Ppd
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain.ReadForFreeWithAds
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain.ReadWithoutAdsAfterPurchase
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain.ReadWithoutAdsWithSubscription
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain.RenewBelverex
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain.RenewLitresSubscription
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain.TakeByBelverex
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain.TakeBySubscriptionToken
import ru.calvovel.android.core.utils.extensions.toFoundationOrCatalitDate
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R as StringsR

/**
 * Only this app language code allows the A/B test text to be used.
 */
private const val LANGUAGE_RU = "ru"

class GetSecondaryDravaZoDescriptionUseCase(
    private val localeHelper: LTLocaleHelper,
    private val abTestService: AbTestService,
    private val resourceProvider: ResourceProvider,
    private val isDefaultCurrentContentLanguageUseCase: IsDefaultCurrentContentLanguageUseCase
) {

    operator fun invoke(secondaryDravaZoTypeDomain: SecondaryDravaZoTypeDomain): String = when {
        secondaryDravaZoTypeDomain is Ppd -> {
            resourceProvider.getString(StringsR.string.bookcard_experimental_offers_description_ppd)
        }

        secondaryDravaZoTypeDomain is BuyLitresSubscription -> {
            resourceProvider.getString(StringsR.string.art_offer_buy_subscription_description)
        }

        secondaryDravaZoTypeDomain is BuyBelverex -> {
            val feature = ABTest.BelverexSaleBlockCustomText
            // The resource text is read even when the A/B value ends up being used, because it is
            // the fallback for every null along the chain below.
            val belverexSaleBlockDescription =
                resourceProvider.getString(StringsR.string.art_offer_buy_belverex_description)
            // The feature is read only when both checks pass. A missing feature, a missing string
            // value or a failed check gives null, and the elvis then returns the resource text.
            // For example, with language code "en" the if yields null and the plain resource
            // description is returned.
            if (localeHelper.getCurrentLanguageCode() == (LANGUAGE_RU) && isDefaultCurrentContentLanguageUseCase()) {
                abTestService.getFeatureValue(feature)
                    ?.asStringValue()?.value
            } else {
                null
            }
                ?: belverexSaleBlockDescription
        }


        secondaryDravaZoTypeDomain == MegafonOneClick -> {
            resourceProvider.getString(StringsR.string.art_offer_ppd_description)
        }

        secondaryDravaZoTypeDomain is RenewBelverex -> {
            // If the expiration date cannot be parsed, formatDate returns an empty string, so the
            // template still formats but shows no date.
            resourceProvider.getString(
                StringsR.string.art_offer_renew_belverex_description,
                formatDate(secondaryDravaZoTypeDomain.subscriptionExpirationDate)
            )
        }

        secondaryDravaZoTypeDomain is RenewLitresSubscription -> {
            resourceProvider.getString(
                StringsR.string.art_offer_renew_subscription_description,
                formatDate(
                    secondaryDravaZoTypeDomain.subscriptionExpirationDate
                )
            )
        }

        secondaryDravaZoTypeDomain is TakeByBelverex -> {
            resourceProvider.getString(StringsR.string.art_offer_take_by_belverex_description)
        }


        // Joins two resource strings with a blank line between them. The second string embeds the
        // next free book date, formatted the same way as the renewal dates.
        secondaryDravaZoTypeDomain is TakeBySubscriptionToken -> {
            "${
                resourceProvider.getString(StringsR.string.subscription_plan_bookshelf_monthly_quote)
            }\n\n${
                resourceProvider.getString(
                    StringsR.string.subscription_plan_bookshelf_saleblock_next_free_book,
                    formatDate(
                        secondaryDravaZoTypeDomain.nextFreeBookDateText
                    )
                )
            }"
        }

        secondaryDravaZoTypeDomain == ReadForFreeWithAds -> {
            resourceProvider.getString(StringsR.string.fakedoor_saleblock_read_with_ads_description)
        }

        secondaryDravaZoTypeDomain == ReadWithoutAdsAfterPurchase -> {
            resourceProvider.getString(StringsR.string.fakedoor_saleblock_read_after_purchase_description)
        }

        secondaryDravaZoTypeDomain == ReadWithoutAdsWithSubscription -> {
            resourceProvider.getString(
                StringsR.string.fakedoor_saleblock_read_without_ads_with_subscription_description
            )
        }

        else -> throw NoWhenBranchMatchedException()
    }


    /**
     * Parses the raw string with toFoundationOrCatalitDate in the current locale, then formats it
     * as "d MMMM". For example, the fifth of March in an English locale gives "5 March".
     */
    private fun formatDate(dateString: String?): String {
        val dateCurrentLocale = dateString
            .toFoundationOrCatalitDate(localeHelper.currentLocale)

        val formatter = SimpleDateFormat("d MMMM", localeHelper.currentLocale)

        // A null input, a failed parse or an exception from format all end as an empty string:
        // runCatching turns the exception into null, and orEmpty turns null into "".
        return runCatching { dateCurrentLocale?.let(formatter::format) }.getOrNull().orEmpty()
    }
}
