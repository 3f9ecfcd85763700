/*
 * Consumer analytics event that adds the book id and the book type's parameter name to the
 * inherited parameters, and builds its source from the internal source.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.SourceInternal

data class ExportFileClickEvent(
    val bookId: Long,
    val sourceInternal: SourceInternal,
    val bookType: AnalyticArtType,
    override val name: String = "export_file_click"
) : ConsumerAnalyticsEvent{
    override val asParams: Map<String, Any>
        get() =
            super.asParams + mapOf(
                "book_id" to bookId,
                "book_type" to bookType.nameParam
            )

    /**
     * The getter runs on every read, so each access builds a new Source.
     */
    override val source: Source
        get() = Source.withKeySource(sourceInternal)
}
