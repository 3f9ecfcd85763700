/*
 * Decides whether the book card shows a compact sale block and builds at most one
 * `MiniSaleBlockItem` for it. `create` inspects the primary offer's display priority, the
 * secondary offers' types and whether a zero offer exists. The first matching `when` branch picks
 * the offer, its title and the price formatter. `createItem` then maps the
 * `DravaZoMiniSaleBlockPrice` variant from `priceCreator` into item text. Cases that match no
 * branch return an empty list.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.dravazo.domain.model.DravaZoDisplayPriorityDomain
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.dravazo.domain.model.rebill
import ru.calvovel.android.dravazo.domain.usecase.FindMinimalDravaZoPriceUseCase
import ru.calvovel.android.dravazo.presentation.DravaZoMiniSaleBlockPrice
import ru.calvovel.android.dravazo.presentation.DravaZoMiniSaleBlockPriceCreator
import ru.calvovel.android.bookcard.presentation.ui.recycler.minisaleblock.MiniSaleBlockItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class MiniSaleBlockCreator(
    private val priceCreator: DravaZoMiniSaleBlockPriceCreator,
    private val resourceProvider: ResourceProvider,
    private val findMinimalPriceUseCase: FindMinimalDravaZoPriceUseCase
) {

    /**
     * Null input gives an empty list, so callers can pass optional info straight through.
     */
    fun createWrapList(dravaZoFullInfo: DravaZoFullInfo?): List<DelegateAdapterItem> =
        dravaZoFullInfo?.let {
            create(it)
        } ?: emptyList()

    fun create(dravaZoFullInfo: DravaZoFullInfo): List<DelegateAdapterItem> {
        // True only when the primary offer's display priority is `PRIMARY`.
        val isPrimaryWithAllowedTypes =
            dravaZoFullInfo.primaryDravaZo.displayPriority == DravaZoDisplayPriorityDomain.PRIMARY
        val secondaryList = dravaZoFullInfo.secondaryDravaZoList
        // True when at least one secondary offer is of the `TakeBySubscriptionToken` type.
        val isSecondaryWithAllowedTypes =
            secondaryList.any { it.type is SecondaryDravaZoTypeDomain.TakeBySubscriptionToken }
        val zeroDravaZo = dravaZoFullInfo.zeroDravaZo
        return when {
            // The zero offer takes precedence over every other branch. With a zero offer present,
            // a block appears only if a subscription-token secondary exists and some secondary is
            // `Ppd`. It then shows the first `Ppd` offer with the single-offer title and the price
            // text unchanged.
            zeroDravaZo != null -> {
                if (isSecondaryWithAllowedTypes) {
                    secondaryList.firstOrNull { it.type is SecondaryDravaZoTypeDomain.Ppd }?.let {
                        val price = priceCreator.create(it.fullPriceInfoDomain)
                        val formattingFunction: (String) -> String = { priceText -> priceText }
                        val rebillInfo = it.rebill
                        listOf(
                            createItem(
                                price,
                                resourceProvider.getString(R.string.book_card_mini_sale_block_single_offer_title),
                                formattingFunction,
                                rebillInfo?.name
                            )
                        )
                    }
                        ?: emptyList()
                } else {
                    emptyList()
                }
            }
            (isPrimaryWithAllowedTypes || isSecondaryWithAllowedTypes) && secondaryList.count() > 1 -> {
                val secondaryDravaZoDomain = findMinimalPriceUseCase(secondaryList)
                secondaryDravaZoDomain?.let {
                    val price = priceCreator.create(it.fullPriceInfoDomain)
                    val formattingFunction: (String) -> String = { priceText ->
                        resourceProvider.getString(R.string.book_card_mini_sale_block_price_from, priceText)
                    }
                    val rebillInfo = it.rebill
                    listOf(
                        createItem(
                            price,
                            resourceProvider.getString(R.string.book_card_mini_sale_block_several_offer_title),
                            formattingFunction,
                            rebillInfo?.name
                        )
                    )
                } ?: emptyList()
            }
            // Used with exactly one secondary when the primary has `PRIMARY` priority and that
            // secondary is `Ppd`. One non-`Ppd` secondary, or a single token secondary without a
            // `PRIMARY` primary, falls through to the empty `else` branch.
            isPrimaryWithAllowedTypes && secondaryList.count() == 1 && secondaryList[0].type is SecondaryDravaZoTypeDomain.Ppd -> {
                val price = priceCreator.create(secondaryList[0].fullPriceInfoDomain)
                val formattingFunction: (String) -> String = { priceText -> priceText }
                val rebillInfo = secondaryList[0].rebill
                listOf(
                    createItem(
                        price,
                        resourceProvider.getString(R.string.book_card_mini_sale_block_single_offer_title),
                        formattingFunction,
                        rebillInfo?.name
                    )
                )
            }
            else -> {
                emptyList()
            }
        }
    }

    companion object {
        /**
         * Each price variant fills `priceText` through `priceTextFormatter`. Only `Discount` sets
         * `discountPercentText`, and `Free` always drops the rebill mask, even when one is passed
         * in.
         */
        fun createItem(
            price: DravaZoMiniSaleBlockPrice,
            titleText: String,
            priceTextFormatter: (String) -> String,
            rebillMask: String?
        ): MiniSaleBlockItem {
            return when (price) {
                is DravaZoMiniSaleBlockPrice.Regular -> {
                    MiniSaleBlockItem(
                        titleText = titleText,
                        priceText = priceTextFormatter(price.regularPriceText),
                        discountPercentText = null,
                        rebillMask = rebillMask
                    )
                }
                is DravaZoMiniSaleBlockPrice.Discount -> {
                    MiniSaleBlockItem(
                        titleText = titleText,
                        priceText = priceTextFormatter(price.priceWithDiscount),
                        discountPercentText = price.discountPercent,
                        rebillMask = rebillMask
                    )
                }
                is DravaZoMiniSaleBlockPrice.Free -> {
                    MiniSaleBlockItem(
                        titleText = titleText,
                        priceText = priceTextFormatter(price.freeText),
                        discountPercentText = null,
                        rebillMask = null
                    )
                }
            }
        }
    }
}
