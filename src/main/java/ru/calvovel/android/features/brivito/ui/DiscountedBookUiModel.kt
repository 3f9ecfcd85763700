/*
 * Immutable display model for a discounted book, with both prices already formatted as strings,
 * nullable authors and a companion stub holding sample values.
 */
package ru.calvovel.android.features.brivito.ui

import androidx.compose.runtime.Immutable
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.bookComposeStub

@Immutable
data class DiscountedBookUiModel(
    val artId: Long,
    val title: String,
    val authors: String?,
    val coverUrl: ArtCover,
    val fullPrice: String,
    val discountedPrice: String
) {
    companion object {
        /**
         * Getter builds a new instance on every access; both prices put a thin space before the
         * ruble sign, so any text matching must include it.
         */
        val discountedBookUiModelStub: DiscountedBookUiModel
            get() = DiscountedBookUiModel(
                artId = 1L,
                title = "Тонкое искусство пофигизма. Парадоксальный способ жить счастливо",
                authors = "Марк Мэнсон",
                coverUrl = bookComposeStub(),
                fullPrice = "2 040,90\u2009₽",
                discountedPrice = "1 040,90\u2009₽"
            )
    }
}
