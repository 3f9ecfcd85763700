/*
 * Analytics event sent when a book is marked unread, carrying its art type, book id and the screen
 * it came from.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.SourceInternal

internal data class MarkAsNotReadClickEvent(
    val artType: String,
    val bookId: Long,
    val sourceInternal: SourceInternal,
    override val name: String = "mark_unread",
) : ConsumerAnalyticsEvent{
    /**
     * Built on every access from sourceInternal.
     */
    override val source: Source
        get() = Source.withKeySource(sourceInternal)

    override val asParams: Map<String, Any>
        get() {
            return super.asParams + asParams(artType, bookId)
        }
}
