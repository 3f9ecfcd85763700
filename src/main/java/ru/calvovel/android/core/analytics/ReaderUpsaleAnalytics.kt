/*
 * Declares two reader upsale tracking calls and seven event-name constants. The constants live in
 * the companion, so callers can reference them without an instance.
 */
package ru.calvovel.android.core.analytics

interface ReaderUpsaleAnalytics {

    fun trackReaderOpenLastPage()
    fun trackOpenBookCardFromUpsale()

    companion object {
        const val READER_OPEN_LAST_PAGE = "reader_open_last_page"
        const val SHOW_READER_UPSALE = "show_reader_upsale"
        const val OPEN_BOOKCARD_FROM_UPSALE = "open_book_card_from_upsale"
        const val BOOK_MAIN_ACTION_UPSALE = "upsale_book_main_action"
        const val BOOK_RATE_UPSALE = "book_rate_upsale"
        const val BOOK_REVIEW_UPSALE = "book_review_upsale"
        const val SHOW_NEXT_BOOK_IN_UPSALE = "show_next_book_in_upsale"
    }
}
