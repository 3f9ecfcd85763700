/*
 * Book card event with a null source, so its params come down to art_type and book_id from the
 * shared asParams helper.
 */
package ru.calvovel.android.analytic.manager.events

data class BookCardClickFinishedEvent @JvmOverloads constructor(
    val artType: String,
    val bookId: Long,
    override val name: String = ConsumerAnalyticsEvent.BOOK_CARD_CLICK_FINISHED_EVENT,
) : ConsumerAnalyticsEvent {
    override val source: Source?
        get() = null

    override val asParams: Map<String, Any>
        get() = super.asParams + asParams(artType, bookId)
}
