/*
 * Book-to-list click event: its source comes from the internal source, and its parameters add the
 * book id and the art type's nameParam to the inherited ones.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.SourceInternal

data class AddBookToBookListClick(
    val bookId: Long,
    val sourceInternal: SourceInternal,
    val artType: AnalyticArtType?,
    override val name: String = "add_book_to_list"
) : ConsumerAnalyticsEvent {
    override val source: Source
        get() {
                // An Unknown source is reported as lists instead of its own nameParam.
                val sourceName = if (sourceInternal == SourceInternal.Unknown) "lists" else sourceInternal.nameParam
                return Source(SourceKey.SOURCE, sourceName)
            }

        override val asParams: Map<String, Any>
            get() {
            return super.asParams + mapOf(
                "book_id" to bookId,
                "art_type" to updateArtType(artType).nameParam
            )
        }
}
