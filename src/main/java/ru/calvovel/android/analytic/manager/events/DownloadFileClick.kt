package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.SourceInternal

/**
 * A tap that starts a book's download: the book, its type, the screen it came from and the
 * control used.
 */
class DownloadFileClick(
    val bookId: Long,
    source: SourceInternal,
    val action: Action,
    val bookType: AnalyticArtType,
    override val name: String = ConsumerAnalyticsEvent.DOWNLOAD_FILE_CLICK,
) : ConsumerAnalyticsEvent {

    override val source: Source = Source.withKeySource(source)

    override val asParams: Map<String, Any>
        get() = super.asParams + mapOf(
            "book_id" to bookId,
            "book_type" to bookType.nameParam,
            "action" to action.value
        )

    /** The control that started the download; [value] is the analytics "action" parameter. */
    enum class Action(val value: String) {
        LIST("list"),
        SELECT_MENU("select_menu")
    }
}
