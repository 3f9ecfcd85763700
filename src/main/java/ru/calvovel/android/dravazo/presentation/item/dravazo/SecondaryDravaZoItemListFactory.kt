/*
 * Turns one secondary offer from the domain layer into a single presentation item by branching on
 * the offer's type. Each branch fetches a localized title, builds a price through
 * DravaZoItemPriceCreator or uses a fixed Free price, and wraps title, description and price in
 * the matching item class. The description comes from the use case once, before branching. Where
 * the price creator yields null, create returns null, so the caller gets no item for that offer.
 * Two branches swap in fallback price info when the offer carries no primary price.
 */
package ru.calvovel.android.dravazo.presentation.item.dravazo

import ru.calvovel.android.dravazo.domain.usecase.GetSecondaryDravaZoDescriptionUseCase
import ru.calvovel.android.dravazo.presentation.DravaZoItemPriceCreator
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem.TakeBySubscriptionTokenOfferItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem.BuyBelverexOfferItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem.BuyLitresSubscriptionOfferItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem.FakeDoorPPDItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem.FakeDoorReadWithAdsItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem.FakeDoorReadWithoutAdsWithSubscriptionItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem.MegafonOneClickOfferItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem.PpdOfferItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem.RenewBelverexOfferItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem.RenewLitresSubscriptionOfferItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem.TakeByBelverexOfferItem
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.domain.dravazo.DravaZoFullPriceInfoDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

/**
 * Keeps no mutable state of its own, so each create call depends only on its arguments and the
 * injected collaborators.
 */
class SecondaryDravaZoItemListFactory(
    private val resourceProvider: ResourceProvider,
    private val dravaZoItemPriceCreator: DravaZoItemPriceCreator,
    private val getSecondaryDravaZoDescriptionUseCase: GetSecondaryDravaZoDescriptionUseCase
) {


    /**
     * Both values are read only by the ReadWithoutAdsWithSubscription branch, as its fallback
     * price info.
     */
    private companion object {
        const val DAILY_PRICE = 3f
        /**
         * Goes into discountPrice, not primaryPrice, of the fallback price info.
         */
        const val FULL_PRICE = 182f
    }

    /**
     * Returns null only from branches whose price creator returns null. bookInfo is read only by
     * the ReadWithoutAdsAfterPurchase branch, so it may be null for every other type.
     */
    fun create(secondaryDravaZoDomain: SecondaryDravaZoDomain, bookInfo: BookInfoDomain?): DravaZoItem? {
        // Runs for every type before the when, including offers that later return null for lack of
        // a price.
        val description = getSecondaryDravaZoDescriptionUseCase(secondaryDravaZoTypeDomain = secondaryDravaZoDomain.type)
        return when (secondaryDravaZoDomain.type) {
            is SecondaryDravaZoTypeDomain.BuyBelverex -> {
                val title = resourceProvider.getString(R.string.art_offer_buy_belverex_title)
                // The two Buy branches use the renewable price and pass no bonuses info. All other
                // priced branches except the last use the one-time price with bonuses.
                val price = dravaZoItemPriceCreator.createRenewablePrice(
                    fullPriceInfo = secondaryDravaZoDomain.fullPriceInfoDomain
                ) ?: return null
                BuyBelverexOfferItem(title, description, price)
            }
            is SecondaryDravaZoTypeDomain.BuyLitresSubscription -> {
                val title = resourceProvider.getString(R.string.art_offer_buy_subscription_title)
                val price = dravaZoItemPriceCreator.createRenewablePrice(
                    fullPriceInfo = secondaryDravaZoDomain.fullPriceInfoDomain
                ) ?: return null
                BuyLitresSubscriptionOfferItem(title, description, price)
            }
            // Matched by value rather than with is, as are ReadForFreeWithAds and the two
            // ReadWithoutAds types.
            SecondaryDravaZoTypeDomain.MegafonOneClick -> {
                val title = resourceProvider.getString(R.string.art_offer_pay_by_megafon_title)
                // The price is built from both the offer's full price info and the user's bonuses
                // info.
                val price = dravaZoItemPriceCreator.createOneTimePriceFromPriceInfo(
                    fullPriceInfo = secondaryDravaZoDomain.fullPriceInfoDomain,
                    bonusesInfo = secondaryDravaZoDomain.userBonusesInfoDomain
                ) ?: return null
                MegafonOneClickOfferItem(title, description, price)
            }
            is SecondaryDravaZoTypeDomain.Ppd -> {
                val title = resourceProvider.getString(R.string.art_offer_ppd_title)
                val price = dravaZoItemPriceCreator.createOneTimePriceFromPriceInfo(
                    fullPriceInfo = secondaryDravaZoDomain.fullPriceInfoDomain,
                    bonusesInfo = secondaryDravaZoDomain.userBonusesInfoDomain
                ) ?: return null
                PpdOfferItem(title, description, price)
            }
            is SecondaryDravaZoTypeDomain.RenewBelverex -> {
                val title = resourceProvider.getString(R.string.art_offer_renew_belverex_title)
                val price = dravaZoItemPriceCreator.createOneTimePriceFromPriceInfo(
                    fullPriceInfo = secondaryDravaZoDomain.fullPriceInfoDomain,
                    bonusesInfo = secondaryDravaZoDomain.userBonusesInfoDomain
                ) ?: return null
                RenewBelverexOfferItem(title, description, price)
            }
            is SecondaryDravaZoTypeDomain.RenewLitresSubscription -> {
                val title = resourceProvider.getString(R.string.art_offer_renew_subscription_title)
                val price = dravaZoItemPriceCreator.createOneTimePriceFromPriceInfo(
                    fullPriceInfo = secondaryDravaZoDomain.fullPriceInfoDomain,
                    bonusesInfo = secondaryDravaZoDomain.userBonusesInfoDomain
                ) ?: return null
                RenewLitresSubscriptionOfferItem(title, description, price)
            }
            is SecondaryDravaZoTypeDomain.TakeByBelverex -> {
                val title = resourceProvider.getString(R.string.art_offer_take_by_belverex_title)
                // Taking by belverex has no charge, so no price lookup is made and this branch
                // never returns null.
                val price = DravaZoItemPrice.Free
                TakeByBelverexOfferItem(title, description, price)
            }
            is SecondaryDravaZoTypeDomain.TakeBySubscriptionToken -> {
                // This item takes no price argument, so this branch always yields an item.
                val title = resourceProvider.getString(R.string.subscription_plan_bookshelf_saleblock_title)
                TakeBySubscriptionTokenOfferItem(title, description)
            }
            // The price is fixed as Free, so this branch never returns null.
            SecondaryDravaZoTypeDomain.ReadForFreeWithAds -> {
                val title = resourceProvider.getString(R.string.fakedoor_saleblock_read_with_ads_name)
                FakeDoorReadWithAdsItem(title, description, DravaZoItemPrice.Free)
            }
            SecondaryDravaZoTypeDomain.ReadWithoutAdsAfterPurchase -> {
                // Shares its title string with the Ppd branch; only the item class differs.
                val title = resourceProvider.getString(R.string.art_offer_ppd_title)

                // Without a primary price in the offer, the book's own prices are used
                val fullPriceInfo = secondaryDravaZoDomain.fullPriceInfoDomain?.takeIf {
                    // The offer's info is kept only when its primaryPrice is non-null. For
                    // example, an offer with primaryPrice null and discountPrice 100 is replaced
                    // entirely, so its discountPrice is dropped in favour of the book's bookPrice.
                    // If bookInfo is also null, all three fields are null and the price creator
                    // decides the outcome.
                    it.primaryPrice != null
                } ?: DravaZoFullPriceInfoDomain(
                    primaryPrice = bookInfo?.basePrice,
                    discountPrice = bookInfo?.bookPrice,
                    discountPercent = bookInfo?.discountPercent?.toFloat()
                )

                // Yields no item when the creator cannot build a price from the chosen info.
                val price = dravaZoItemPriceCreator.createOneTimePriceFromPriceInfo(
                    fullPriceInfo = fullPriceInfo,
                    bonusesInfo = secondaryDravaZoDomain.userBonusesInfoDomain
                ) ?: return null
                FakeDoorPPDItem(title, description, price)
            }
            SecondaryDravaZoTypeDomain.ReadWithoutAdsWithSubscription -> {

                // Without a primary price in the offer, default daily and full prices are used
                val fullPriceInfo = secondaryDravaZoDomain.fullPriceInfoDomain.takeIf {
                    // The receiver is nullable here, so a null offer info fails the check and
                    // falls through to the defaults. For example, primaryPrice null gives
                    // primaryPrice 3, discountPrice 182 and discountPercent null.
                    it?.primaryPrice != null
                } ?: DravaZoFullPriceInfoDomain(
                    primaryPrice = DAILY_PRICE,
                    discountPrice = FULL_PRICE,
                    discountPercent = null

                )

                val title = resourceProvider.getString(
                    R.string.fakedoor_saleblock_read_without_ads_with_subscription_name
                )
                // Only this branch uses the per-daily price creator, and it passes no bonuses
                // info.
                val price = dravaZoItemPriceCreator.createFakeDoorPerDailyPrice(fullPriceInfo) ?: return null
                FakeDoorReadWithoutAdsWithSubscriptionItem(title, description, price)
            }
        }
    }

}
