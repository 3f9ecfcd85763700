/*
 * Turns each paper-detail event into exactly one AnalyticManager.trackEvent call with a fixed
 * event name and a small property map. Screen opening is attributed to the paper-book banner
 * source, while every other event uses the paper-book window source.
 */
package ru.calvovel.android.feature.paper.domain.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.models.analytic.SourceInternal

class PaperDetailAnalyticsImpl(private val analyticManager: AnalyticManager) : PaperDetailAnalytics {

    /**
     * available_paper is sent as the literal 1, the same as in the report-error event.
     */
    override fun onScreenOpened(bookId: Long) {
        val properties = mapOf(
            "book_id" to bookId,
            "available_paper" to 1,
            "source_internal" to SourceInternal.PaperBookBanner.nameParam
        )
        analyticManager.trackEvent("window_view_paper_book", properties)
    }

    override fun onCoversFirstScrolled(bookId: Long) {
        val properties = mapOf(
            "book_id" to bookId,
            "source_internal" to SourceInternal.PaperBookWindow.nameParam
        )
        analyticManager.trackEvent("paper_book_scroll", properties)
    }

    /**
     * Sends no book_id, so close events cannot be tied to a particular book.
     */
    override fun onClose() {
        val properties = mapOf(
            "source_internal" to SourceInternal.PaperBookWindow.nameParam
        )
        analyticManager.trackEvent("paper_book_window_click_close", properties)
    }

    override fun onReportErrorClicked(bookId: Long) {
        val properties = mapOf(
            "book_id" to bookId,
            "available_paper" to 1,
            "source_internal" to SourceInternal.PaperBookWindow.nameParam
        )
        analyticManager.trackEvent("paper_book_window_click_error", properties)
    }

    /**
     * Unlike the open and report-error events, this one omits the available_paper flag.
     */
    override fun onBuyButtonClicked(bookId: Long) {
        val properties = mapOf(
            "book_id" to bookId,
            "source_internal" to SourceInternal.PaperBookWindow.nameParam
        )
        analyticManager.trackEvent("paper_book_window_click_buy", properties)
    }
}
