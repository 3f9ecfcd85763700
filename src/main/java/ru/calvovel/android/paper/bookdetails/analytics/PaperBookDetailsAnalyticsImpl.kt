/*
 * Turns paper-book details screen events into analytics events. Each method builds a small
 * parameter map and passes it, with a fixed event name, to AnalyticManager.trackEvent. The methods
 * hold no state and can be called in any order.
 */
package ru.calvovel.android.paper.bookdetails.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.models.analytic.SourceInternal

class PaperBookDetailsAnalyticsImpl(
    private val analyticManager: AnalyticManager
) : PaperBookDetailsAnalytics {

    override fun onScreenOpened(bookId: Long) {
        // The opening event is tagged with the banner source, while every other event here uses
        // the window source.
        val eventData = mapOf(
            "book_id" to bookId,
            "available_paper" to 1,
            "source_internal" to SourceInternal.PaperBookBanner.nameParam,
        )
        analyticManager.trackEvent("window_view_paper_book", eventData)
    }

    override fun onBuyButtonClicked(bookId: Long) {
        val eventData = mapOf(
            "book_id" to bookId,
            "source_internal" to SourceInternal.PaperBookWindow.nameParam,
        )
        analyticManager.trackEvent("paper_book_window_click_buy", eventData)
    }

    /**
     * Close sends no book id, so this event cannot be tied to a particular book.
     */
    override fun onClose() {
        val eventData = mapOf(
            "source_internal" to SourceInternal.PaperBookWindow.nameParam,
        )
        analyticManager.trackEvent("paper_book_window_click_close", eventData)
    }

    /**
     * available_paper is fixed at 1 here and in onScreenOpened, the only two events that send it.
     */
    override fun onReportErrorClicked(bookId: Long) {
        val eventData = mapOf(
            "book_id" to bookId,
            "available_paper" to 1,
            "source_internal" to SourceInternal.PaperBookWindow.nameParam,
        )
        analyticManager.trackEvent("paper_book_window_click_error", eventData)
    }

    override fun onCoversFirstScrolled(bookId: Long) {
        val eventData = mapOf(
            "book_id" to bookId,
            "source_internal" to SourceInternal.PaperBookWindow.nameParam,
        )
        analyticManager.trackEvent("paper_book_scroll", eventData)
    }

}
