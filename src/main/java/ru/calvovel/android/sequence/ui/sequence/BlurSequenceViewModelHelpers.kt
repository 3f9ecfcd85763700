/*
 * Turns a domain sequence into the ready-to-render sequence screen state, with a header part and a
 * pager part. The pager's tabs come from the same sequence fields, packed into TabsData and passed
 * to buildSequenceTabs. The sale button variant is chosen from the optional price data, and the
 * single-type variants use formatStrikethroughPrice for their label. The functions are pure, so
 * they keep no state and need no call order.
 */
package ru.calvovel.android.sequence.ui.sequence

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import ru.calvovel.android.bookinfo.domain.model.SequenceDomain
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.design.compose.components.TransparentSubscribeButtonState
import ru.calvovel.android.sequence.domain.models.FullSequencePriceDomain
import ru.calvovel.android.sequence.ui.stateholders.NewestArtData
import ru.calvovel.android.sequence.ui.stateholders.SaleButtonUiState
import ru.calvovel.android.sequence.ui.stateholders.SequenceHeaderUiState
import ru.calvovel.android.sequence.ui.stateholders.SequencePagerUiState
import ru.calvovel.android.sequence.ui.stateholders.TabsData
import ru.calvovel.android.sequence.ui.tab.AboutSequenceTabStateHolder
import ru.calvovel.android.sequence.ui.tab.BooksTabStateHolder
import ru.calvovel.android.sequence.ui.tab.ReviewsTabStateHolder
import ru.calvovel.android.sequence.ui.tab.SequenceTab
import ru.calvovel.android.strings.R

/**
 * Formats the full price with a combining strikethrough on each digit, followed by the final price
 * and the currency symbol.
 */
internal fun formatStrikethroughPrice(
    fullPrice: Int,
    finalPrice: Int,
    currencySymbol: String,
): String {
    // Each character of the full price gets U+0336 appended, so the terminal renders it struck
    // through. For example, fullPrice 500, finalPrice 350 and symbol "$" give "5̶0̶0̶ 350 $".
    val fullPriceFormatted = fullPrice.toString().map { "$it\u0336" }.joinToString("")
    return "$fullPriceFormatted $finalPrice $currencySymbol"
}

/**
 * Helper function to build SequenceUiState.SequenceData from SequenceDomain
 */
internal fun SequenceDomain.toSequenceUiData(
    parentName: String?,
    topArtCover: ArtCover?,
    newestArts: ImmutableList<NewestArtData>?,
    sequencePrice: FullSequencePriceDomain?,
    currencySymbol: String,
    isNotAutoreg: Boolean
): SequenceUiState.SequenceData {
    // Header and pager both take the same id, so both halves of the state refer to one sequence.
    return SequenceUiState.SequenceData(
        sequenceHeaderUiState = SequenceHeaderUiState(
            sequenceId = id,
            name = name,
            authors = authors?.toImmutableList(),
            parentId = parentId,
            parentName = parentName,
            averageRate = averageRate,
            topArtCover = topArtCover,
            newestArts = newestArts?.takeIf { it.isNotEmpty() },
            subscribedState = when (isSubscribed) {
                // isSubscribed is a nullable Boolean here, so only true and false map to settled
                // button states, and null falls to Loading.
                true -> TransparentSubscribeButtonState.Subscribed
                false -> TransparentSubscribeButtonState.NotSubscribed
                else -> TransparentSubscribeButtonState.Loading
            }
        ),
        sequencePagerUiState = SequencePagerUiState(
            sequenceId = id,
            sequenceTabs = buildSequenceTabs(
                TabsData(
                    artsCount = artsCount,
                    description = description,
                    reviewsCount = reviewsCount,
                    sequenceId = id,
                    sequenceName = name,
                    isNotAutoreg = isNotAutoreg
                )
            ),
            description = description,
            saleButtonUiState = when {
                // Branch order matters, and the first match wins. This branch needs both price
                // groups present, each with a positive artsCount.
                sequencePrice?.textArtsPrices != null && sequencePrice.audioArtsPrices != null &&
                    sequencePrice.textArtsPrices.artsCount > 0 &&
                    sequencePrice.audioArtsPrices.artsCount > 0 -> {
                    // Only the cheaper final price is shown, without strikethrough. For example,
                    // text 300 and audio 250 give "250 $".
                    val minFinalPrice = minOf(
                        sequencePrice.textArtsPrices.finalPrice.toInt(),
                        sequencePrice.audioArtsPrices.finalPrice.toInt()
                    )
                    // The smaller of the two discounts is used. For example, 20 and 15 give 15.
                    val distributionPercent = minOf(
                        sequencePrice.textArtsPrices.discountPercent.toInt(),
                        sequencePrice.audioArtsPrices.discountPercent.toInt()
                    )
                    // Unlike the single-type states, this state gets no arts count.
                    SaleButtonUiState.BothArtTypes(distributionPercent, "$minFinalPrice $currencySymbol")
                }
                // Text-only applies when audio prices are absent or count zero arts, and text has
                // at least one art.
                sequencePrice?.textArtsPrices != null && (sequencePrice.audioArtsPrices == null || sequencePrice.audioArtsPrices.artsCount == 0) &&
                    sequencePrice.textArtsPrices.artsCount > 0 -> SaleButtonUiState.OnlyTextType(
                    sequencePrice.textArtsPrices.discountPercent.toInt(),
                    sequencePrice.textArtsPrices.artsCount,
                    formatStrikethroughPrice(
                        sequencePrice.textArtsPrices.fullPrice.toInt(),
                        sequencePrice.textArtsPrices.finalPrice.toInt(),
                        currencySymbol
                    )
                )
                // This branch mirrors the text-only one. If neither group has a positive count, or
                // there is no price at all, the else branch yields null.
                sequencePrice?.audioArtsPrices != null && (sequencePrice.textArtsPrices == null || sequencePrice.textArtsPrices.artsCount == 0) &&
                    sequencePrice.audioArtsPrices.artsCount > 0 -> SaleButtonUiState.OnlyAudioType(
                    sequencePrice.audioArtsPrices.discountPercent.toInt(),
                    sequencePrice.audioArtsPrices.artsCount,
                    formatStrikethroughPrice(
                        sequencePrice.audioArtsPrices.fullPrice.toInt(),
                        sequencePrice.audioArtsPrices.finalPrice.toInt(),
                        currencySymbol
                    )
                )
                else -> null
            }
        )
    )
}

/**
 * Helper function to build tabs based on sequence data
 */
internal fun buildSequenceTabs(
    data: TabsData
): ImmutableList<SequenceTab> {
    // listOfNotNull drops tabs that are not built, so the order stays Books, About, Reviews with
    // gaps closed. The Books tab is always present.
    return listOfNotNull(
        BooksTabStateHolder(
            tabNameRes = R.string.tab_books,
            count = data.artsCount
        ),
        data.description?.let {
            // The About tab depends only on description being non-null, so an empty description
            // still produces the tab.
            AboutSequenceTabStateHolder(
                tabNameRes = R.string.tab_about_sequence,
                descriptionHtml = it
            )
        },
        if (data.reviewsCount != 0 || data.isNotAutoreg) {
            // The Reviews tab is hidden only when reviewsCount is 0 and isNotAutoreg is false. Any
            // other combination shows it, even with zero reviews.
            ReviewsTabStateHolder(
                tabNameRes = R.string.tab_reviews,
                count = data.reviewsCount,
                sequenceId = data.sequenceId,
                sequenceName = data.sequenceName
            )
        } else null
    ).toImmutableList()
}
