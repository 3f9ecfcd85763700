/*
 * Builds the informational rows of the book card from availability codes, preorder status and a
 * synced counterpart. Each check is independent, so one book can get several rows. They are added
 * in a fixed order: pre-sale, not for sale, country ban, preordered, synced.
 */
package ru.calvovel.android.bookcard.domain.creator

import java.text.SimpleDateFormat
import ru.calvovel.android.bookcard.presentation.ui.recycler.additionalinfo.AdditionalInfoItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.utils.extensions.toFoundationOrCatalitDate
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.strings.R

class AdditionalInfoCreator(private val ltLocaleHelper: LTLocaleHelper) {
    fun create(bookInfo: DetailedBookDomain): List<DelegateAdapterItem> = buildList {
        // The pattern gives the day, the full month name and 24-hour time in the current locale,
        // for example "05 March 14:30" under an English locale.
        val dateFormat = SimpleDateFormat("dd MMMM HH:mm", ltLocaleHelper.getCurrentLocale())

        if (bookInfo.isSoonInMarket) {
            // Only the two named codes produce a row here; any other availability value adds
            // nothing for a book that is soon in the market.
            when (bookInfo.available) {
                AVAILABLE_ON_SALE_LAST_VALUE -> {
                    // When the date conversion returns null, the row's date text stays null.
                    add(
                        AdditionalInfoItem(
                            R.string.book_card_preorder,
                            null,
                            bookInfo.availableDate.toFoundationOrCatalitDate(
                                ltLocaleHelper.getCurrentLocale()
                            )?.let {
                                dateFormat.format(it)
                            }
                        )
                    )
                }

                AVAILABLE_NOT_IN_MARKET_FOR_COUNTRY_VALUE -> {
                    add(
                        AdditionalInfoItem(
                            R.string.book_card_salses_starts_soon,
                        )
                    )
                }
            }
        }

        // Checked separately from the soon-in-market flag, so it applies whatever that flag says.
        if (bookInfo.available == AVAILABLE_NOT_IN_MARKET_VALUE) {
            add(
                AdditionalInfoItem(
                    R.string.book_card_not_for_sale,
                    ru.calvovel.android.bookcard.R.drawable.ic_sad_face
                )
            )
        }

        if (bookInfo.isForbiddenInYourCountry) {
            add(
                AdditionalInfoItem(
                    R.string.book_card_forbidden_in_yor_country,
                    ru.calvovel.android.bookcard.R.drawable.ic_earth
                )
            )
        }

        // Shows the same formatted available date as the preorder row, together with an icon.
        if (bookInfo.isPreordered) {
            add(
                AdditionalInfoItem(
                    R.string.book_card_already_yours,
                    ru.calvovel.android.bookcard.R.drawable.ic_thumbs_up,
                    bookInfo.availableDate.toFoundationOrCatalitDate(
                        ltLocaleHelper.getCurrentLocale()
                    )?.let {
                        dateFormat.format(it)
                    }
                )
            )
        }
        bookInfo.syncedBook?.let {
            // Labels the counterpart format: an audio book is synced with text, and any other book
            // is synced with audio.
            val syncWithId = if (bookInfo.isAudio) {
                R.string.book_card_synced_with_text
            } else {
                R.string.book_card_synced_with_audio
            }
            add(AdditionalInfoItem(syncWithId))
        }
    }

    /**
     * Codes compared against the book's available field.
     */
    companion object {
        private const val AVAILABLE_NOT_IN_MARKET_VALUE = 0
        private const val AVAILABLE_NOT_IN_MARKET_FOR_COUNTRY_VALUE = 2
        private const val AVAILABLE_ON_SALE_LAST_VALUE = 6
    }
}
