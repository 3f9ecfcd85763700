package ru.calvovel.android.paywall.ui

import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import ru.calvovel.android.paywall.R

/**
 * Data model that represents the pricing information for a specific sequence.
 *
 * This data class holds all necessary pricing details such as prices,
 * discounts, and UI resources for a particular sequence of audio or text books.
 *
 * @property id Identifier of the price item.
 * @property artsCount Number of arts included in the sequence.
 * @property booksType Type of books included in the sequence (1 for text, 2 for audio).
 * @property fullPriceText Initial price before discounts, formatted as text.
 * @property finalPriceText Final price after applying discounts, formatted as text.
 * @property discountPercentText Percentage of discount applied, formatted as text.
 * @property headerIconRes Resource ID for the header icon.
 * @property headerStringRes Plurals resource ID for the header.
 * @property buttonStringRes Plurals resource ID for the purchase button.
 */
data class SequencePriceItemData(
    val id: Int,
    val artsCount: Int,
    val booksType: Int,
    val fullPriceText: String,
    val finalPriceText: String,
    val discountPercentText: String,
    @DrawableRes val headerIconRes: Int,
    @PluralsRes val headerStringRes: Int,
    @PluralsRes val buttonStringRes: Int
) {
    /**
     * Holds fixed sample data for previews: one text-book item (booksType 1) and one audio-book
     * item (booksType 2), with header and button plurals matching each type.
     */
    companion object {
        /**
         * Declared as a getter, so every read builds a new list. In each stub the discount text
         * does not follow from the two prices: 1500 to 1250 is about 17% and 1000 to 850 is
         * exactly 15%, yet both show "-15%". Callers should treat the discount text as fixed
         * display text, not something to check against the prices.
         */
        val sequencePriceItemsListStub: ImmutableList<SequencePriceItemData>
            get() = listOf(
                SequencePriceItemData(
                    id = 0,
                    artsCount = 4,
                    booksType = 1,
                    fullPriceText = "1500 P",
                    finalPriceText = "1250 P",
                    discountPercentText = "-15%",
                    headerIconRes = R.drawable.text_books_price_icon,
                    headerStringRes = ru.calvovel.android.strings.R.plurals.text_books_count_in_price,
                    buttonStringRes = ru.calvovel.android.strings.R.plurals.buy_text_books
                ),
                SequencePriceItemData(
                    id = 1,
                    artsCount = 3,
                    booksType = 2,
                    fullPriceText = "1000 P",
                    finalPriceText = "850 P",
                    discountPercentText = "-15%",
                    headerIconRes = R.drawable.audio_books_price_icon,
                    headerStringRes = ru.calvovel.android.strings.R.plurals.audio_books_count_in_price,
                    buttonStringRes = ru.calvovel.android.strings.R.plurals.buy_audiobooks
                )
            ).toImmutableList()
    }
}
