/*
 * Builds the book card's main action button state (label resource, subtitle, optional discount,
 * icon and sale flag) from the book info and its offer info, or returns None when no button should
 * be shown. The injected use case decides first whether only the primary offer counts; if so, the
 * primary offer type is mapped through a chain of branches, and the priced types run the primary
 * price info through the price creator and subtitle creator. Otherwise a subscription-token
 * primary offer still wins, and failing that the cheapest secondary offer decides between a
 * read/listen button and a "from price" buy button. The class keeps no mutable state between
 * calls, so create can be called repeatedly with the same collaborators.
 */
package ru.calvovel.android.bookcard.presentation.model

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain
import ru.calvovel.android.dravazo.domain.usecase.FindMinimalDravaZoPriceUseCase
import ru.calvovel.android.dravazo.domain.usecase.IsNeedToIgnoreSecondaryDravaZoListUseCase
import ru.calvovel.android.dravazo.presentation.DravaZoMainActionPrice
import ru.calvovel.android.dravazo.presentation.DravaZoMainActionPrice.Discount
import ru.calvovel.android.dravazo.presentation.DravaZoMainActionPriceCreator
import ru.calvovel.android.dravazo.presentation.DravaZoMainActionPriceCreator.FreeFormat
import ru.calvovel.android.dravazo.presentation.PriceSubtitleCreator
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.presentation.model.BookCardMainActionUiState.Content
import ru.calvovel.android.bookcard.presentation.model.BookCardMainActionUiState.None
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain
import ru.calvovel.android.resourceprovider.ResourceProvider

@StabilityInferred(parameters = 0)
class BookCardMainActionUiStateCreator(
    private val resourceProvider: ResourceProvider,
    private val dravaZoMainActionPriceCreator: DravaZoMainActionPriceCreator,
    private val findMinimalDravaZoPriceUseCase: FindMinimalDravaZoPriceUseCase,
    private val isNeedToIgnoreSecondaryDravaZoListUseCase: IsNeedToIgnoreSecondaryDravaZoListUseCase,
    private val priceSubtitleCreator: PriceSubtitleCreator,
) {
    /**
     * Secondary offer types that show a read or listen button with no subtitle, whatever price the
     * cheapest offer carries.
     */
    private val freeReadingDravaZoTypes: List<SecondaryDravaZoTypeDomain> = listOf(
        SecondaryDravaZoTypeDomain.ReadForFreeWithAds,
        SecondaryDravaZoTypeDomain.ReadWithoutAdsWithSubscription,
        SecondaryDravaZoTypeDomain.ReadWithoutAdsAfterPurchase,
    )

    /**
     * Returns the button for one book. shouldShowAbSale is a caller switch that reaches the result
     * only on the secondary-offer buy path, and only when a subscription offer is also present.
     */
    @Suppress("ComplexMethod")
    fun create(
        bookInfo: BookInfoDomain,
        dravaZoFullInfo: DravaZoFullInfo,
        shouldShowAbSale: Boolean = false,
    ): BookCardMainActionUiState {
        // When true, every branch of the block below returns or throws, so the code after the
        // block only runs for offers whose secondary list must be taken into account.
        val isSpecialPrimaryButtonType =
            isNeedToIgnoreSecondaryDravaZoListUseCase(dravaZoFullInfo)

        if (isSpecialPrimaryButtonType) {
            // The scope gives the branches direct access to the primary offer's type and
            // fullPriceInfoDomain.
            with(dravaZoFullInfo.primaryDravaZo) {
                // Branches mix == and is: == matches one equal value, while is matches any
                // instance of that type. Swapping one for the other can change which branch a type
                // falls into.
                if (type == PrimaryDravaZoTypeDomain.Free ||
                    type == PrimaryDravaZoTypeDomain.FourthArtGift ||
                    type == PrimaryDravaZoTypeDomain.FreeByDistribution
                ) {
                    return Content(
                        textRes = R.string.art_offer_main_action_take_for_free_title,
                        subtitle = resourceProvider.getString(R.string.art_offer_main_action_take_for_free_subtitle),
                    )
                } else if (type is PrimaryDravaZoTypeDomain.LocalOfferReadFreeFakeDoor ||
                    type is PrimaryDravaZoTypeDomain.LocalOfferArtIsMine ||
                    type is PrimaryDravaZoTypeDomain.LocalOfferArtIsTakenBySubscription ||
                    type is PrimaryDravaZoTypeDomain.ReadForFree ||
                    type is PrimaryDravaZoTypeDomain.TakeBySubscription ||
                    type is PrimaryDravaZoTypeDomain.ReadForFreeFragment
                ) {
                    // For these access-granting types the label depends only on the media kind:
                    // listen for any audio book, read otherwise. No price subtitle is shown.
                    return Content(
                        textRes = if (bookInfo.isAnyAudio) {
                            R.string.art_offer_main_action_listen
                        } else {
                            R.string.art_offer_main_action_read
                        },
                        subtitle = null,
                    )
                } else if (type is PrimaryDravaZoTypeDomain.BuyBelverex) {
                    val fullPriceInfoDomain = fullPriceInfoDomain

                    // On the primary path the price creator gets FreeFormat.FREE, while the
                    // secondary path below passes FreeFormat.ZERO_PRICE, so a zero price can be
                    // formatted differently depending on which path produced the button.
                    val formattedPrice = dravaZoMainActionPriceCreator.create(
                        primaryArkOfferFullPriceInfo = fullPriceInfoDomain,
                        freeFormat = FreeFormat.FREE,
                    )
                    // Uses the same label as RenewBelverex, so buying and renewing look alike on
                    // the button.
                    return Content(
                        textRes = R.string.art_offer_main_action_by_belverex,
                        subtitle = priceSubtitleCreator.create(formattedPrice),
                        discountPercent = (formattedPrice as? Discount)?.discountPercent
                    )
                } else if (type == PrimaryDravaZoTypeDomain.Ppd) {
                    val fullPriceInfoDomain = fullPriceInfoDomain

                    val formattedPrice = dravaZoMainActionPriceCreator.create(
                        primaryArkOfferFullPriceInfo = fullPriceInfoDomain,
                        freeFormat = FreeFormat.FREE,
                    )

                    // The discount badge is filled only when the creator returns a Discount price;
                    // a Regular or Free price leaves discountPercent null.
                    return Content(
                        textRes = R.string.art_offer_main_action_buy,
                        subtitle = priceSubtitleCreator.create(formattedPrice),
                        discountPercent = (formattedPrice as? Discount)?.discountPercent
                    )
                } else if (type == PrimaryDravaZoTypeDomain.Preorder) {
                    val fullPriceInfoDomain = fullPriceInfoDomain

                    val formattedPrice = dravaZoMainActionPriceCreator.create(
                        primaryArkOfferFullPriceInfo = fullPriceInfoDomain,
                        freeFormat = FreeFormat.FREE,
                    )

                    // Preorder shows its price like a purchase but with the preorder label.
                    return Content(
                        textRes = R.string.art_offer_main_action_preorder,
                        subtitle = priceSubtitleCreator.create(formattedPrice),
                        discountPercent = (formattedPrice as? Discount)?.discountPercent
                    )
                } else if (type is PrimaryDravaZoTypeDomain.RenewBelverex) {
                    val fullPriceInfoDomain = fullPriceInfoDomain

                    val formattedPrice = dravaZoMainActionPriceCreator.create(
                        primaryArkOfferFullPriceInfo = fullPriceInfoDomain,
                        freeFormat = FreeFormat.FREE,
                    )
                    return Content(
                        textRes = R.string.art_offer_main_action_by_belverex,
                        subtitle = priceSubtitleCreator.create(formattedPrice),
                        discountPercent = (formattedPrice as? Discount)?.discountPercent
                    )
                } else if (type == PrimaryDravaZoTypeDomain.RequestFromLibrary) {
                    // Both library branches share the in-library subtitle and differ only in the
                    // label: request versus take.
                    return Content(
                        textRes = R.string.art_offer_main_action_request,
                        subtitle = resourceProvider.getString(R.string.art_offer_main_action_in_biblio),
                    )
                } else if (type == PrimaryDravaZoTypeDomain.TakeFromLibrary) {
                    return Content(
                        textRes = R.string.art_offer_main_action_take,
                        subtitle = resourceProvider.getString(R.string.art_offer_main_action_in_biblio),
                    )
                } else if (type is PrimaryDravaZoTypeDomain.TakeByBelverex) {
                    // This label and subtitle are fixed strings, so no price is formatted for this
                    // type.
                    return Content(
                        textRes = R.string.art_offer_main_action_take_book,
                        subtitle = resourceProvider.getString(R.string.art_offer_main_action_take_book_subtitle),
                    )
                } else if (type == PrimaryDravaZoTypeDomain.LocalOfferOpenLitresApp) {
                    // The subtitle and hint are both set explicitly to null, so the button carries
                    // only its label.
                    return Content(
                        textRes = R.string.art_offer_main_action_go_to_litres_app,
                        subtitle = null,
                        hint = null,
                    )
                } else if (type == PrimaryDravaZoTypeDomain.LocalOfferArtIsPreordered) {
                    // An already preordered book gets no main action at all.
                    return None
                } else if (type == PrimaryDravaZoTypeDomain.LocalOfferForSchoolArtIsRequestedFromLibrary) {
                    // A book already requested from the library for school likewise gets no main
                    // action.
                    return None
                } else if (type is PrimaryDravaZoTypeDomain.TakeBySubscriptionToken) {
                    // Same content as the non-special check further down; the two must be kept
                    // identical so the token button looks the same on both paths.
                    return Content(
                        textRes = R.string.subscription_plan_button_take,
                        subtitle = resourceProvider.getString(
                            R.string.subscription_plan_button_forever
                        ),
                        icon = R.drawable.ic_book_get_forever
                    )
                } else if (type is PrimaryDravaZoTypeDomain.AvailableWebtoonChapters) {
                    // Webtoon chapters are priced from the primary offer like the purchase
                    // branches, but use the chapters label.
                    val fullPriceInfoDomain = fullPriceInfoDomain

                    val formattedPrice = dravaZoMainActionPriceCreator.create(
                        primaryArkOfferFullPriceInfo = fullPriceInfoDomain,
                        freeFormat = FreeFormat.FREE,
                    )

                    return Content(
                        textRes = R.string.webtoon_available_chapters,
                        subtitle = priceSubtitleCreator.create(formattedPrice),
                        discountPercent = (formattedPrice as? Discount)?.discountPercent
                    )
                } else {
                    // Any primary type not listed above fails loudly instead of silently showing
                    // no button, so a new PrimaryDravaZoTypeDomain case must get its own branch
                    // here.
                    throw NoWhenBranchMatchedException()
                }
            }
        }

        // Even when the secondary list counts, a subscription-token primary offer takes priority
        // over every secondary offer and yields the take-forever button.
        if (dravaZoFullInfo.primaryDravaZo.type is PrimaryDravaZoTypeDomain.TakeBySubscriptionToken) {
            return Content(
                textRes = R.string.subscription_plan_button_take,
                subtitle = resourceProvider.getString(
                    R.string.subscription_plan_button_forever
                ),
                icon = R.drawable.ic_book_get_forever
            )
        }

        val secondaryDravaZoList = dravaZoFullInfo.secondaryDravaZoList
        // Checked across the whole secondary list, not just the cheapest offer. For example, with
        // shouldShowAbSale = true and no offer of that subscription type, every buy button gets
        // shouldShowAbSale = false.
        val needToShowSubscriptionHint =
            secondaryDravaZoList.any { it.type is SecondaryDravaZoTypeDomain.BuyLitresSubscription }

        // The use case picks the cheapest secondary offer; if it returns null, the elvis operator
        // at the end turns the result into None and no button is shown.
        return findMinimalDravaZoPriceUseCase(secondaryDravaZoList)?.let { offer ->
            val formattedPrice = dravaZoMainActionPriceCreator.create(
                primaryArkOfferFullPriceInfo = offer.fullPriceInfoDomain,
                freeFormat = FreeFormat.ZERO_PRICE,
            )

            // Membership is tested on the chosen cheapest offer's type only, so a free-reading
            // type elsewhere in the list has no effect unless it is the cheapest.
            if (freeReadingDravaZoTypes.contains(offer.type)) {
                Content(
                    textRes = if (bookInfo.isAnyAudio) {
                        // Audio books get the listen label and all other books the read label,
                        // matching the primary-path rule.
                        R.string.art_offer_main_action_listen
                    } else {
                        R.string.art_offer_main_action_read
                    },
                    subtitle = null,
                )
            } else {
                // The when is exhaustive over the three price kinds and needs no else branch. Each
                // result uses the buy label with the "from" prefix string. Regular inserts
                // regularPriceText, Discount inserts priceWithDiscount and adds the percent badge,
                // and Free inserts freeText as produced under ZERO_PRICE.
                when (formattedPrice) {
                    is DravaZoMainActionPrice.Regular -> Content(
                        textRes = R.string.art_offer_main_action_buy,
                        subtitle = resourceProvider.getString(
                            R.string.art_offer_main_action_price_prefix_from,
                            formattedPrice.regularPriceText
                        ),
                        shouldShowAbSale = shouldShowAbSale && needToShowSubscriptionHint,
                    )

                    is DravaZoMainActionPrice.Discount -> Content(
                        textRes = R.string.art_offer_main_action_buy,
                        subtitle = resourceProvider.getString(
                            R.string.art_offer_main_action_price_prefix_from,
                            formattedPrice.priceWithDiscount
                        ),
                        discountPercent = formattedPrice.discountPercent,
                        shouldShowAbSale = shouldShowAbSale && needToShowSubscriptionHint,
                    )

                    is DravaZoMainActionPrice.Free -> Content(
                        textRes = R.string.art_offer_main_action_buy,
                        subtitle = resourceProvider.getString(
                            R.string.art_offer_main_action_price_prefix_from,
                            formattedPrice.freeText
                        ),
                        shouldShowAbSale = shouldShowAbSale && needToShowSubscriptionHint,
                    )
                }
            }
        } ?: None
    }
}
