/*
 * Describes the sale button as one of three cases: both art types with a minimum price text, or
 * only audio or only text with a book count and a price text. Each case carries a discount
 * percent.
 */
package ru.calvovel.android.sequence.ui.stateholders

sealed interface SaleButtonUiState {
    /**
     * Every case has this value, so callers can read the discount without matching on the case.
     */
    val discountPercent: Int

    data class BothArtTypes(
        override val discountPercent: Int,
        val minPriceText: String,
    ) : SaleButtonUiState {
        companion object {
            /**
             * The getter builds a new instance on every read, so preview samples never share one
             * object.
             */
            val bothArtTypesStub: BothArtTypes
                get() = BothArtTypes(
                    discountPercent = 15,
                    minPriceText = "от 50 руб"
                )
        }
    }

    data class OnlyAudioType(
        override val discountPercent: Int,
        val audioBooksCount: Int,
        val priceText: String,
    ) : SaleButtonUiState {
        companion object {
            val onlyAudioTypeStub: OnlyAudioType
                get() = OnlyAudioType(
                    discountPercent = 15,
                    audioBooksCount = 8,
                    priceText = "540 рублей"
                )
        }
    }

    data class OnlyTextType(
        override val discountPercent: Int,
        val textBooksCount: Int,
        val priceText: String,
    ) : SaleButtonUiState {
        companion object {
            val onlyTextTypeStub: OnlyTextType
                get() = OnlyTextType(
                    discountPercent = 15,
                    textBooksCount = 6,
                    priceText = "597 рублей"
                )
        }
    }
}
