/*
 * Contract for reporting paper-book detail screen events, keyed by book ID except closing.
 */
package ru.calvovel.android.feature.paper.domain.analytics

public interface PaperDetailAnalytics {
    public fun onBuyButtonClicked(bookId: Long)
    public fun onClose()
    public fun onCoversFirstScrolled(bookId: Long)
    public fun onReportErrorClicked(bookId: Long)
    public fun onScreenOpened(bookId: Long)
}
