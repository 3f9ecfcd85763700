/*
 * Turns a SequenceDomain, its parent name, top cover and price data into the SequenceData UI
 * state, which holds a header state holder and a pager state holder. The pager gets its tab list
 * from formSequenceTabs and a sale button state picked from whichever of the text and audio price
 * groups has books to buy. BooksCountCollector also calls formSequenceTabs when the books count
 * changes, so both places build tabs by the same rules.
 */
package ru.calvovel.android.sequence.ui.sequence

import kotlinx.collections.immutable.toImmutableList
import ru.calvovel.android.bookinfo.domain.model.SequenceDomain
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.sequence.R
import ru.calvovel.android.sequence.domain.models.FullSequencePriceDomain
import ru.calvovel.android.sequence.ui.stateholders.SaleButtonUiState
import ru.calvovel.android.sequence.ui.stateholders.SequenceHeaderStateHolder
import ru.calvovel.android.sequence.ui.stateholders.SequencePagerStateHolder
import ru.calvovel.android.sequence.ui.tab.AboutSequenceTabStateHolder
import ru.calvovel.android.sequence.ui.tab.BooksTabStateHolder
import ru.calvovel.android.sequence.ui.tab.ReviewsTabStateHolder
import ru.calvovel.android.sequence.ui.tab.SequenceTab

/**
 * Builds the sale label: the full price struck through, then the final price and the currency
 * symbol.
 */
private fun formatPriceLabel(
    fullPrice: Int,
    finalPrice: Int,
    currencySymbol: String
): String {
    // Puts the combining long stroke overlay U+0336 after each digit so that each digit shows
    // struck through; for 450 this gives 4̶5̶0̶, and with a final price of 380 the label is that
    // followed by " 380 " and the symbol.
    val crossedOutFull = fullPrice.toString().map { c -> "$c\u0336" }.joinToString("")
    return "$crossedOutFull $finalPrice $currencySymbol"
}

/**
 * Tabs keep a fixed order: books always, about only when description is non-null (an empty string
 * still adds it), and reviews only when reviewsCount is not zero.
 */
internal fun formSequenceTabs(
    booksCount: Int,
    description: String?,
    reviewsCount: Int
): List<SequenceTab> {
    return listOfNotNull(
        BooksTabStateHolder(titleRes = R.string.tab_books, count = booksCount),
        description?.let { AboutSequenceTabStateHolder(titleRes = R.string.tab_about_sequence, aboutSequence = it) },
        reviewsCount.takeIf { it != 0 }?.let { ReviewsTabStateHolder(titleRes = R.string.tab_reviews, count = it) }
    )
}

fun SequenceDomain.toSequenceUiData(
    parentName: String?,
    topArtCover: ArtCover?,
    sequencePrice: FullSequencePriceDomain?,
    currencySymbol: String,
): SequenceUiState.SequenceData {
    val headerHolder = SequenceHeaderStateHolder(
        id = id,
        name = name,
        authors = authors?.toImmutableList(),
        parentId = parentId,
        parentName = parentName,
        averageRate = averageRate,
        topArtCover = topArtCover
    )
    val tabs = formSequenceTabs(artsCount, description, reviewsCount)

    val textPrice = sequencePrice?.textArtsPrices
    val audioPrice = sequencePrice?.audioArtsPrices
    // Picks the sale button by which price groups have a positive artsCount; a null sequencePrice,
    // null groups or zero counts in both give null, so no buy section is shown.
    val buySectionStateHolder = when {
        textPrice != null && audioPrice != null &&
            textPrice.artsCount > 0 && audioPrice.artsCount > 0 -> {
            // Final price and discount are each the minimum on their own, so they can come from
            // different groups: text at 300 and 20% with audio at 250 and 30% gives "250" with
            // 20%.
            val finalPrice = minOf(textPrice.finalPrice.toInt(), audioPrice.finalPrice.toInt())
            val discountPercent = minOf(textPrice.discountPercent.toInt(), audioPrice.discountPercent.toInt())
            SaleButtonUiState.BothArtTypes(
                discountPercent = discountPercent,
                priceText = "$finalPrice $currencySymbol"
            )
        }
        // Text only: an audio group that is null or has zero books counts as absent, and the label
        // shows both the full and the final price.
        textPrice != null && textPrice.artsCount > 0 && (audioPrice == null || audioPrice.artsCount == 0) -> {
            SaleButtonUiState.OnlyTextType(
                discountPercent = textPrice.discountPercent.toInt(),
                booksToSaveCount = textPrice.artsCount,
                priceText = formatPriceLabel(
                    textPrice.fullPrice.toInt(),
                    textPrice.finalPrice.toInt(),
                    currencySymbol
                )
            )
        }
        audioPrice != null && audioPrice.artsCount > 0 && (textPrice == null || textPrice.artsCount == 0) -> {
            val priceText = formatPriceLabel(
                    audioPrice.fullPrice.toInt(),
                    audioPrice.finalPrice.toInt(),
                    currencySymbol
                )
            SaleButtonUiState.OnlyAudioType(
                discountPercent = audioPrice.discountPercent.toInt(),
                booksToSaveCount = audioPrice.artsCount,
                priceText = priceText
            )
        }
        else -> null
    }

    val pagerHolder = SequencePagerStateHolder(
        id = id,
        tabs = tabs,
        description = description,
        reviewsCount = reviewsCount,
        buySectionStateHolder = buySectionStateHolder
    )

    return SequenceUiState.SequenceData(
        sequenceHeaderStateHolder = headerHolder,
        sequencePagerStateHolder = pagerHolder
    )
}
