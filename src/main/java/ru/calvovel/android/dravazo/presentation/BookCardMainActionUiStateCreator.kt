/*
 * Turns a book's offer data into the state of the main action button on the book card: a title
 * string resource, an optional price subtitle, and optional discount, loyalty bonus, rebill mask
 * and icon. Both public entry points first choose between the primary offer and the secondary
 * offer list. They decide this from whether a zero offer is present and from the injected use
 * cases, then hand off to createForPrimaryOffer or createForSecondaryOffers, or build the state
 * inline. Price values come from DravaZoMainActionPriceCreator and become subtitles either through
 * PriceSubtitleCreator or through price prefix string resources. The class holds no mutable state
 * of its own, so its methods can be called in any order.
 */
package ru.calvovel.android.dravazo.presentation

import ru.calvovel.android.dravazo.domain.DravaZoPriceFormatter
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoDomain
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain
import ru.calvovel.android.dravazo.domain.model.rebill
import ru.calvovel.android.dravazo.domain.usecase.FindMinimalDravaZoPriceUseCase
import ru.calvovel.android.dravazo.domain.usecase.IsNeedToCreatePrimaryOfferWithZeroDravaZoUseCase
import ru.calvovel.android.dravazo.domain.usecase.IsNeedToIgnoreSecondaryDravaZoListUseCase
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R
import kotlin.math.roundToInt

/**
 * Titles are kept as resource ids for the UI to resolve, while every subtitle is resolved to text
 * right away through resourceProvider.
 */
public class BookCardMainActionUiStateCreator(
    private val resourceProvider: ResourceProvider,
    private val priceCreator: DravaZoMainActionPriceCreator,
    private val findMinimalPriceUseCase: FindMinimalDravaZoPriceUseCase,
    private val ignoreSecondaryOfferListUseCase: IsNeedToIgnoreSecondaryDravaZoListUseCase,
    private val zeroOfferPrimaryCheckUseCase: IsNeedToCreatePrimaryOfferWithZeroDravaZoUseCase,
    private val priceSubtitleCreator: PriceSubtitleCreator,
    private val priceFormatter: DravaZoPriceFormatter
) {

    /**
     * Secondary offer types counted as free reading. When the cheapest secondary offer has one of
     * these types, createForSecondaryOffers shows a plain read or listen button with no price.
     * Membership is checked by equality through `in`.
     */
    private val freeReadingTypes = listOf(
        SecondaryDravaZoTypeDomain.ReadForFreeWithAds,
        SecondaryDravaZoTypeDomain.ReadWithoutAdsWithSubscription,
        SecondaryDravaZoTypeDomain.ReadWithoutAdsAfterPurchase
    )

    /**
     * Maps each primary offer type to a fixed button layout. The when is an expression with no
     * else branch, so a new PrimaryDravaZoTypeDomain subtype will not compile until it gets a
     * branch here. Only LocalOfferArtIsPreordered yields None; every other type yields Content.
     */
    private fun createForPrimaryOffer(
        bookInfo: BookInfoDomain,
        primaryDravaZo: PrimaryDravaZoDomain
    ): BookOfferMainActionUiState {
        return when (primaryDravaZo.type) {
            PrimaryDravaZoTypeDomain.Free,
            PrimaryDravaZoTypeDomain.FourthArtGift,
            PrimaryDravaZoTypeDomain.FreeByDistribution ->
                BookOfferMainActionUiState.Content(
                    titleStringRes = R.string.art_offer_main_action_take_for_free_title,
                    subtitle = resourceProvider.getString(R.string.art_offer_main_action_take_for_free_subtitle)
                )
            is PrimaryDravaZoTypeDomain.LocalOfferReadFreeFakeDoor,
            is PrimaryDravaZoTypeDomain.LocalOfferArtIsMine,
            is PrimaryDravaZoTypeDomain.LocalOfferArtIsTakenBySubscription,
            is PrimaryDravaZoTypeDomain.ReadForFree,
            is PrimaryDravaZoTypeDomain.ReadForFreeFragment,
            is PrimaryDravaZoTypeDomain.TakeBySubscription -> {
                // Audio books get the listen title and all other books the read title. There is no
                // subtitle because these types show no price.
                val stringRes = if (bookInfo.isAnyAudio)
                    R.string.art_offer_main_action_listen
                else R.string.art_offer_main_action_read

                BookOfferMainActionUiState.Content(titleStringRes = stringRes, subtitle = null)
            }

            is PrimaryDravaZoTypeDomain.BuyBelverex -> {
                // Every priced primary type passes FreeFormat.FREE, whereas the secondary and
                // shortened paths pass ZERO_PRICE. discountText is set only when the creator
                // returns a Discount, so Regular and Free leave it null.
                val price =
                    priceCreator.create(
                        primaryArkOfferFullPriceInfo = primaryDravaZo.fullPriceInfoDomain,
                        freeFormat = DravaZoMainActionPriceCreator.FreeFormat.FREE
                    )
                // Unlike Ppd and Preorder, this branch sets no loyalty text or rebill mask.
                BookOfferMainActionUiState.Content(
                    titleStringRes = R.string.art_offer_main_action_by_belverex,
                    subtitle = priceSubtitleCreator.create(price),
                    discountText = (price as? DravaZoMainActionPrice.Discount)?.discountPercent
                )
            }

            is PrimaryDravaZoTypeDomain.Ppd -> {
                val price =
                    priceCreator.create(
                        primaryArkOfferFullPriceInfo = primaryDravaZo.fullPriceInfoDomain,
                        freeFormat = DravaZoMainActionPriceCreator.FreeFormat.FREE
                    )
                // The bonus amount is rounded to the nearest whole number, for example 12.5
                // becomes "13" and 12.4 becomes "12". Missing bonus info or a missing amount
                // leaves loyaltyText null. rebillMask is the name of the type's rebill value, or
                // null.
                BookOfferMainActionUiState.Content(
                    titleStringRes = R.string.art_offer_main_action_buy,
                    subtitle = priceSubtitleCreator.create(price),
                    discountText = (price as? DravaZoMainActionPrice.Discount)?.discountPercent,
                    loyaltyText = primaryDravaZo.userBonusesInfoDomain?.canEarnedBonusesAmount
                        ?.roundToInt()
                        ?.toString(),
                    rebillMask = primaryDravaZo.type.rebill?.name
                )
            }

            is PrimaryDravaZoTypeDomain.Preorder -> {
                val price =
                    priceCreator.create(
                        primaryArkOfferFullPriceInfo = primaryDravaZo.fullPriceInfoDomain,
                        freeFormat = DravaZoMainActionPriceCreator.FreeFormat.FREE
                    )
                // Sets the same fields as the Ppd branch and differs only in its title.
                BookOfferMainActionUiState.Content(
                    titleStringRes = R.string.art_offer_main_action_preorder,
                    subtitle = priceSubtitleCreator.create(price),
                    discountText = (price as? DravaZoMainActionPrice.Discount)?.discountPercent,
                    loyaltyText = primaryDravaZo.userBonusesInfoDomain?.canEarnedBonusesAmount
                        ?.roundToInt()
                        ?.toString(),
                    rebillMask = primaryDravaZo.type.rebill?.name
                )
            }

            is PrimaryDravaZoTypeDomain.RenewBelverex -> {
                val price =
                    priceCreator.create(
                        primaryArkOfferFullPriceInfo = primaryDravaZo.fullPriceInfoDomain,
                        freeFormat = DravaZoMainActionPriceCreator.FreeFormat.FREE
                    )
                // Same title and fields as BuyBelverex; no loyalty text or rebill mask.
                BookOfferMainActionUiState.Content(
                    titleStringRes = R.string.art_offer_main_action_by_belverex,
                    subtitle = priceSubtitleCreator.create(price),
                    discountText = (price as? DravaZoMainActionPrice.Discount)?.discountPercent
                )
            }

            PrimaryDravaZoTypeDomain.RequestFromLibrary -> {
                // The request and take library branches share the in-library subtitle and differ
                // only in their titles.
                BookOfferMainActionUiState.Content(
                    titleStringRes = R.string.art_offer_main_action_request,
                    subtitle = resourceProvider.getString(R.string.art_offer_main_action_in_biblio)
                )
            }

            PrimaryDravaZoTypeDomain.TakeFromLibrary -> {
                BookOfferMainActionUiState.Content(
                    titleStringRes = R.string.art_offer_main_action_take,
                    subtitle = resourceProvider.getString(R.string.art_offer_main_action_in_biblio)
                )
            }

            is PrimaryDravaZoTypeDomain.TakeByBelverex -> {
                BookOfferMainActionUiState.Content(
                    titleStringRes = R.string.art_offer_main_action_take_book,
                    subtitle = resourceProvider.getString(R.string.art_offer_main_action_take_book_subtitle)
                )
            }

            PrimaryDravaZoTypeDomain.LocalOfferOpenLitresApp -> {
                BookOfferMainActionUiState.Content(
                    titleStringRes = R.string.art_offer_main_action_go_to_litres_app,
                    subtitle = null,
                )
            }

            PrimaryDravaZoTypeDomain.LocalOfferArtIsPreordered -> {
                // Art that is already preordered gets no main action at all.
                BookOfferMainActionUiState.None
            }

            is PrimaryDravaZoTypeDomain.TakeBySubscriptionToken -> {
                // Same forever-take button that create builds in two places; keep all three copies
                // in step if its look changes.
                BookOfferMainActionUiState.Content(
                    titleStringRes = R.string.subscription_plan_button_take,
                    subtitle = resourceProvider.getString(R.string.subscription_plan_button_forever),
                    iconRes = ru.calvovel.android.commons.R.drawable.ic_book_get_forever
                )
            }

            is PrimaryDravaZoTypeDomain.AvailableWebtoonChapters -> {
                val price =
                    priceCreator.create(
                        primaryArkOfferFullPriceInfo = primaryDravaZo.fullPriceInfoDomain,
                        freeFormat = DravaZoMainActionPriceCreator.FreeFormat.FREE
                    )
                // Webtoon chapters show their own title with the price subtitle and an optional
                // discount.
                BookOfferMainActionUiState.Content(
                    titleStringRes = R.string.webtoon_available_chapters,
                    subtitle = priceSubtitleCreator.create(price),
                    discountText = (price as? DravaZoMainActionPrice.Discount)?.discountPercent
                )
            }
        }
    }

    /**
     * Picks the cheapest secondary offer and shows it either as a free read or listen button or as
     * a buy button with a price. checkPpdPriority is true only when create has a zero offer. It
     * then limits the search to Ppd offers, adds the loyalty bonus and uses the exact price prefix
     * instead of the _from one.
     */
    private fun createForSecondaryOffers(
        bookInfo: BookInfoDomain,
        secondaryDravaZoList: List<SecondaryDravaZoDomain>,
        checkPpdPriority: Boolean
    ): BookOfferMainActionUiState {
        val listForSearch =
            if (checkPpdPriority) {
                val ppdPriorityList =
                    secondaryDravaZoList.filter { it.type is SecondaryDravaZoTypeDomain.Ppd }
                // ifEmpty falls back to the whole list when no Ppd offer exists. For example, a
                // list holding one subscription offer and no Ppd offer still searches that one
                // offer.
                ppdPriorityList.ifEmpty { secondaryDravaZoList }
            } else {
                secondaryDravaZoList
            }
        // When the use case finds no offer it returns null, and the method returns None.
        val minimalDravaZo = findMinimalPriceUseCase.invoke(listForSearch)

        return if (minimalDravaZo != null) {
            val isArtFree = minimalDravaZo.type in freeReadingTypes
            // Bonuses are shown only in the Ppd priority case; otherwise bonusCount stays null and
            // no loyalty text appears.
            val bonusCount = if (checkPpdPriority) {
                minimalDravaZo.userBonusesInfoDomain?.canEarnedBonusesAmount?.roundToInt()
            } else {
                null
            }
            val rebill = minimalDravaZo.rebill

            if (isArtFree) {
                val stringRes = if (bookInfo.isAnyAudio)
                    R.string.art_offer_main_action_listen
                else R.string.art_offer_main_action_read

                BookOfferMainActionUiState.Content(
                    titleStringRes = stringRes,
                    subtitle = null
                )
            } else {
                // Without Ppd priority the shown price is the minimum of several offers, and the
                // _from prefix resource is used.
                val priceFormat = if (checkPpdPriority) {
                    R.string.art_offer_main_action_price_prefix
                } else {
                    R.string.art_offer_main_action_price_prefix_from
                }
                // This uses the creator variant that also receives the offer type, with
                // ZERO_PRICE. The when has no else branch, so it must cover every
                // DravaZoMainActionPrice subtype.
                when (val price = priceCreator.createWithHiddenTrialSubscriptionDiscount(
                    primaryArkOfferFullPriceInfo = minimalDravaZo.fullPriceInfoDomain,
                    freeFormat = DravaZoMainActionPriceCreator.FreeFormat.ZERO_PRICE,
                    minimalDravaZoType = minimalDravaZo.type
                )) {
                    is DravaZoMainActionPrice.Regular -> {
                        BookOfferMainActionUiState.Content(
                            titleStringRes = R.string.art_offer_main_action_buy,
                            subtitle = resourceProvider.getString(
                                priceFormat,
                                price.regularPriceText
                            ),
                            loyaltyText = bonusCount?.toString(),
                            rebillMask = rebill?.name
                        )
                    }

                    is DravaZoMainActionPrice.Discount -> {
                        // The subtitle shows the discounted price, and discountText carries the
                        // percent separately.
                        BookOfferMainActionUiState.Content(
                            titleStringRes = R.string.art_offer_main_action_buy,
                            subtitle = resourceProvider.getString(
                                priceFormat,
                                price.priceWithDiscount
                            ),
                            discountText = price.discountPercent,
                            loyaltyText = bonusCount?.toString(),
                            rebillMask = rebill?.name
                        )
                    }

                    is DravaZoMainActionPrice.Free -> {
                        // The Free branch sets neither loyalty text nor rebill mask, even when
                        // bonusCount or rebill is non-null.
                        BookOfferMainActionUiState.Content(
                            titleStringRes = R.string.art_offer_main_action_buy,
                            subtitle = resourceProvider.getString(
                                priceFormat,
                                price.freeText
                            )
                        )
                    }
                }
            }
        } else {
            BookOfferMainActionUiState.None
        }
    }

    /**
     * Entry point for the full flow. With a zero offer, a TakeBySubscriptionToken secondary offer
     * wins; otherwise zeroOfferPrimaryCheckUseCase chooses the primary offer or the secondary list
     * with Ppd priority. Without a zero offer, ignoreSecondaryOfferListUseCase may force the
     * primary offer. Otherwise a primary TakeBySubscriptionToken gives the forever button, and
     * anything else goes to the secondary list without Ppd priority.
     */
    public fun create(
        bookInfo: BookInfoDomain,
        dravaZoFullInfo: DravaZoFullInfo
    ): BookOfferMainActionUiState {
        return if (dravaZoFullInfo.zeroDravaZo != null) {
            // An empty list maps to null and then to false through the elvis. Only a non-empty
            // list that holds a TakeBySubscriptionToken offer gives true.
            val hasStandaloneForever =
                dravaZoFullInfo.secondaryDravaZoList?.let { dravaZo ->
                    if (dravaZo.isNotEmpty()) {
                        dravaZo.any { it.type is SecondaryDravaZoTypeDomain.TakeBySubscriptionToken }
                    } else null
                } ?: false
            if (hasStandaloneForever) {
                BookOfferMainActionUiState.Content(
                    titleStringRes = R.string.subscription_plan_button_take,
                    subtitle = resourceProvider.getString(R.string.subscription_plan_button_forever),
                    iconRes = ru.calvovel.android.commons.R.drawable.ic_book_get_forever
                )
            } else {
                if (zeroOfferPrimaryCheckUseCase.invoke(dravaZoFullInfo)) {
                    createForPrimaryOffer(bookInfo, dravaZoFullInfo.primaryDravaZo)
                } else {
                    createForSecondaryOffers(
                        bookInfo,
                        dravaZoFullInfo.secondaryDravaZoList,
                        checkPpdPriority = true
                    )
                }
            }
        } else {
            // Without a zero offer, the secondary list is used unless this use case says to ignore
            // it.
            val shouldIgnoreSecondaryArtOffers =
                ignoreSecondaryOfferListUseCase.invoke(dravaZoFullInfo)
            if (shouldIgnoreSecondaryArtOffers) {
                createForPrimaryOffer(bookInfo, dravaZoFullInfo.primaryDravaZo)
            } else {
                // This check runs only when secondary offers are not ignored. When they are
                // ignored, createForPrimaryOffer builds the same forever button for this type
                // anyway.
                if (dravaZoFullInfo.primaryDravaZo.type is PrimaryDravaZoTypeDomain.TakeBySubscriptionToken) {
                    BookOfferMainActionUiState.Content(
                        titleStringRes = R.string.subscription_plan_button_take,
                        subtitle = resourceProvider.getString(R.string.subscription_plan_button_forever),
                        iconRes = ru.calvovel.android.commons.R.drawable.ic_book_get_forever
                    )
                } else {
                    createForSecondaryOffers(
                        bookInfo,
                        dravaZoFullInfo.secondaryDravaZoList,
                        checkPpdPriority = false
                    )
                }
            }
        }
    }

    /**
     * Shortened flow that weighs the first Ppd offer against the given subscription plans. The
     * free-offer decision uses the same two use cases as create but skips both
     * TakeBySubscriptionToken checks. Once the primary offer is not chosen,
     * shortenedOfferListPlans must be non-empty, because minBy throws NoSuchElementException on an
     * empty list.
     */
    public fun createForShortenedFlow(
        bookInfo: BookInfoDomain,
        dravaZoFullInfo: DravaZoFullInfo,
        shortenedOfferListPlans: List<LitresSubscriptionPlanDomain>
    ): BookOfferMainActionUiState {
        val useFreeOffer = if (dravaZoFullInfo.zeroDravaZo != null) {
            zeroOfferPrimaryCheckUseCase.invoke(dravaZoFullInfo)
        } else {
            ignoreSecondaryOfferListUseCase.invoke(dravaZoFullInfo)
        }
        return if (useFreeOffer) {
            createForPrimaryOffer(bookInfo, dravaZoFullInfo.primaryDravaZo)
        } else {
            val hasZeroDravaZo = dravaZoFullInfo.zeroDravaZo != null
            // Takes the first Ppd offer in list order, not the cheapest one. Its rebill name and
            // bonus are used even when the subscription fee is the price shown.
            val ppdOffer =
                dravaZoFullInfo.secondaryDravaZoList.firstOrNull { it.type is SecondaryDravaZoTypeDomain.Ppd }
            val rebillName = ppdOffer?.rebill?.name
            // Bonuses are shown only when a zero offer exists, mirroring the Ppd priority rule in
            // createForSecondaryOffers.
            val bonusCount =
                if (hasZeroDravaZo) {
                    ppdOffer?.userBonusesInfoDomain?.canEarnedBonusesAmount?.roundToInt()
                } else null
            // ppdPrice is null when there is no Ppd offer or when its price info yields no minimal
            // price.
            val ppdPrice = ppdOffer?.fullPriceInfoDomain?.getMinimalPrice()

            // A single plan with isGlobalSubscription is enough to make the Ppd offer's own price
            // preferred below.
            val hasForeverOffer = shortenedOfferListPlans.any { it.isGlobalSubscription }

            // Cheapest plan; ignored when it offers a trial
            val serviceFeeSubscription =
                shortenedOfferListPlans.minBy { it.price }.takeIf { it.isTrialAvailable != true }
            // When the cheapest plan offers a trial, it is dropped and the fee falls back to 0F. A
            // null isTrialAvailable counts as no trial.
            val serviceFeePrice = serviceFeeSubscription?.price ?: 0F
            // The subscription fee is shown as a Regular price only when ppdPrice is null, or when
            // there is no zero offer and fee ≤ ppdPrice. In addition, there must be no global plan
            // or no Ppd price info. Example: no zero offer, ppdPrice 299, cheapest plan 199
            // without trial and no global plan gives Regular with 199 formatted. Adding a global
            // plan shows the Ppd price instead. With a zero offer and ppdPrice 299, the Ppd price
            // is shown whatever the plans cost.
            val dravaZoMainActionPriceCreator =
                if (ppdPrice == null || (serviceFeePrice <= ppdPrice && dravaZoFullInfo.zeroDravaZo == null)) {
                    if (!hasForeverOffer || ppdOffer?.fullPriceInfoDomain == null) {
                        DravaZoMainActionPrice.Regular(
                            regularPriceText = priceFormatter.formatWithCurrencySymbol(
                                serviceFeePrice
                            )
                        )
                    } else {
                        // Reaching this branch means ppdOffer?.fullPriceInfoDomain is non-null, so
                        // ppdOffer can be used without a safe call.
                        priceCreator.create(
                            primaryArkOfferFullPriceInfo = ppdOffer.fullPriceInfoDomain,
                            freeFormat = DravaZoMainActionPriceCreator.FreeFormat.ZERO_PRICE
                        )
                    }
                } else {
                    // The !! cannot fail here: this branch is reached only with a non-null
                    // ppdPrice, which needs a non-null ppdOffer.
                    priceCreator.create(
                        primaryArkOfferFullPriceInfo = ppdOffer!!.fullPriceInfoDomain,
                        freeFormat = DravaZoMainActionPriceCreator.FreeFormat.ZERO_PRICE
                    )
                }

            // With a zero offer the exact price prefix resource is used; otherwise the _from one.
            val priceFormat = if (hasZeroDravaZo) {
                R.string.art_offer_main_action_price_prefix
            } else {
                R.string.art_offer_main_action_price_prefix_from
            }

            // The when has no else branch and covers all three price subtypes. Only the Free
            // branch drops the rebill mask, while all three keep the loyalty text.
            when (dravaZoMainActionPriceCreator) {
                is DravaZoMainActionPrice.Discount -> {
                    BookOfferMainActionUiState.Content(
                        titleStringRes = R.string.art_offer_main_action_buy,
                        subtitle = resourceProvider.getString(
                            priceFormat,
                            dravaZoMainActionPriceCreator.priceWithDiscount
                        ),
                        discountText = dravaZoMainActionPriceCreator.discountPercent,
                        loyaltyText = bonusCount?.toString(),
                        rebillMask = rebillName
                    )
                }

                is DravaZoMainActionPrice.Free -> {
                    BookOfferMainActionUiState.Content(
                        titleStringRes = R.string.art_offer_main_action_buy,
                        subtitle = resourceProvider.getString(
                            priceFormat,
                            dravaZoMainActionPriceCreator.freeText
                        ),
                        loyaltyText = bonusCount?.toString(),
                    )
                }

                is DravaZoMainActionPrice.Regular -> {
                    BookOfferMainActionUiState.Content(
                        titleStringRes = R.string.art_offer_main_action_buy,
                        subtitle = resourceProvider.getString(
                            priceFormat,
                            dravaZoMainActionPriceCreator.regularPriceText
                        ),
                        loyaltyText = bonusCount?.toString(),
                        rebillMask = rebillName
                    )
                }
            }
        }
    }
}
