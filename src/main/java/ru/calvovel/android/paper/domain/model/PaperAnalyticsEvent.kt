package ru.calvovel.android.paper.domain.model

import ru.calvovel.android.analytic.manager.events.PaperEvents
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderStatusDomain

/**
 * An analytics event of the paper-book ordering flow: its wire name and the parameters sent with it.
 */
sealed class PaperAnalyticsEvent(val eventName: String) {

    open val extraParams: Map<String, Any>
        get() = emptyMap()

    data object CustomerInfoViewed : PaperAnalyticsEvent(PaperEvents.PAPER_BOOK_RECIPIENT_DETAILS_VIEW)

    data object CustomerInfoSaveClicked : PaperAnalyticsEvent(PaperEvents.PAPER_BOOK_RECIPIENT_DETAILS_CLICK_SAVE)

    /**
     * The user confirmed a pickup point ("take away here") for a paper book order.
     */
    data class TakeAwayHereClicked(
        val orderId: Int,
        val orderStatus: PurchaseOrderStatusDomain,
        val bookId: Long,
        val pvzId: String,
        val takeawayHereDate: String,
        val entrySource: EntrySource?,
        val purchaseSource: SourceInternalHistory,
    ) : PaperAnalyticsEvent(PaperEvents.CLICK_PAPER_TAKE_AWAY_HERE) {

        override val extraParams: Map<String, Any>
            get() = buildMap {
                put("order_id", orderId)
                put("order_status", orderStatus.name.lowercase())
                put("book_id", bookId)
                put("pvz_id", pvzId)
                put("takeaway_here_date", takeawayHereDate)
                entrySource?.let { put("entry_source", it.value) }
                put("source_internal", purchaseSource.sourceInternal.nameParam)
            }

        /** Where the pickup point was confirmed: on the map or in the list of points. */
        enum class EntrySource(val value: String) {
            MAP("map"),
            LIST("list"),
        }
    }
}
