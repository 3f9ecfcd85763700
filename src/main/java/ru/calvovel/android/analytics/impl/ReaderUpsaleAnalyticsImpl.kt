/*
 * Forwards two reader upsale events, opening the last page and opening a book card from the
 * upsale, to AppAnalytics as Firebase events with null parameters.
 */
package ru.calvovel.android.analytics.impl

import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.ReaderUpsaleAnalytics

class ReaderUpsaleAnalyticsImpl(private val appAnalytics: AppAnalytics) : ReaderUpsaleAnalytics {
    override fun trackReaderOpenLastPage() {
        appAnalytics.trackFirebaseEvent("reader_open_last_page", null)
    }

    override fun trackOpenBookCardFromUpsale() {
        appAnalytics.trackFirebaseEvent("open_book_card_from_upsale", null)
    }
}
