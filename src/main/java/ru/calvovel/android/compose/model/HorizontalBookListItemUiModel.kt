/*
 * Maps a mini book domain object to the state a horizontal book list item needs: the book, an
 * optional marketing label, the cover's width-to-height ratio, a blur flag and a rating.
 */
package ru.calvovel.android.compose.model

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.book.domain.MiniBookRating
import ru.calvovel.android.design.compose.components.models.MarketingLabelUiModel
import ru.calvovel.android.design.compose.components.models.toUiModel

data class HorizontalBookListItemUiModel(
    val bookInfoDomain: BookInfoDomain,
    val marketingLabel: MarketingLabelUiModel?,
    val coverRatio: Float,
    val needBlur: Boolean,
    val rating: MiniBookRating
)

/**
 * The ratio uses float division, so a 200×300 cover gives about 0.667, and this mapper always sets
 * needBlur to false.
 */
fun MiniBookDomain.toHorizontalBookListItemUiModel() =
    HorizontalBookListItemUiModel(
        bookInfoDomain = this,
        marketingLabel = marketingLabel?.toUiModel(),
        coverRatio = coverWidth.toFloat() / coverHeight,
        needBlur = false,
        rating = this.castToMiniBookDomain().rating
    )
