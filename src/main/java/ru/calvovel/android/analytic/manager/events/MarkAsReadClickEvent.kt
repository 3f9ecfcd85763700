/*
 * Analytics event for a mark-as-read tap, reporting art type, book id and the originating screen
 * as a keyed Source.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.SourceInternal

internal data class MarkAsReadClickEvent(
    val artType: String,
    val bookId: Long,
    val sourceInternal: SourceInternal,
    override val name: String = "mark_as_read_click",
) : ConsumerAnalyticsEvent {

    override val source: Source
        get() = Source.withKeySource(
            sourceInternal = sourceInternal,
        )

    /**
     * Art type and book id are added after the base params and override equal keys.
     */
    override val asParams: Map<String, Any>
        get() = super.asParams + asParams(artType, bookId)
}
