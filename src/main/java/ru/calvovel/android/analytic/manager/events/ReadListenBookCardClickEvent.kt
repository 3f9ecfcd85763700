/*
 * Read/listen click event on a book card; its parameters are the base event's map plus entries
 * built from artType and bookId.
 */
package ru.calvovel.android.analytic.manager.events

internal data class ReadListenBookCardClickEvent(
    val artType: String,
    val bookId: Long,
    override val name: String = "read_listen_bookcard_click",
    override val source: Source? = null,
) : ConsumerAnalyticsEvent {

    override val asParams: Map<String, Any>
        get() =
            super.asParams + asParams(artType, bookId)
}
