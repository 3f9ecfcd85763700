package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.analytic.manager.events.ReaderConsumptionEvents.ART_TYPE
import ru.calvovel.android.analytic.manager.events.ReaderConsumptionEvents.BOOK_ID
import ru.calvovel.android.core.models.analytic.AnalyticArtType

internal data class RemoveBookFromBookListClick(
    val bookId: Long,
    val artType: AnalyticArtType?,
    override val name: String = "remove_book_from_list"
) : ConsumerAnalyticsEvent {
    /**
     * Returns only these two entries and does not merge super.asParams, so name and source
     * never appear in the parameters.
     */
    override val asParams: Map<String, Any>
        get() {
            return mapOf(
                BOOK_ID to bookId,
                ART_TYPE to updateArtType(artType).nameParam
            )
        }

    /**
     * Always null, so this event never carries a source.
     */
    override val source: Source?
        get() = null
}
