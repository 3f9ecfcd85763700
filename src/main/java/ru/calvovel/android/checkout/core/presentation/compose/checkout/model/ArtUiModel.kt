/*
 * Holds the display data for one purchasable art item on the checkout screen, with a fixed mock
 * instance for previews and tests.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.model

import ru.calvovel.android.checkout.core.presentation.compose.common.model.AmountUiModel
import ru.calvovel.android.core.models.book.domain.ArtCover

data class ArtUiModel(
    val title: String,
    val author: String,
    val coverUrl: ArtCover?,
    val price: AmountUiModel.Money,
    val type: ArtUiType,
    val chaptersRange: String? = null,
) {
    companion object {
        /**
         * The mock has no cover, costs 100 RUB, is a text item and carries a chapter range string.
         */
        fun mock() = ArtUiModel(
            "Title",
            "Author",
            null,
            AmountUiModel.Money(100.toFloat(), "RUB"),
            type = ArtUiType.TEXT,
            chaptersRange = "25 - 125",
        )
    }
}
