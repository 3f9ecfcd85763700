/*
 * Contract for an analytics event: a name, an optional source, and a params map. By default the
 * map holds only the source's single entry, or is empty when source is null. Implementations add
 * their own entries to super.asParams, and the companion holds shared event names.
 */
package ru.calvovel.android.analytic.manager.events

interface ConsumerAnalyticsEvent {
    val name: String
    val source: Source?
    val asParams: Map<String, Any>
        get() = source?.let { mapOf(it.asParam) } ?: emptyMap()

    companion object {
        const val START_SESSION_EVENT = "start_session"
        const val PROFILE_VIEW_EVENT = "profile_view"
        const val READ_LISTEN_BOOK_CARD_CLICK_EVENT = "read_listen_bookcard_click"
        const val BOOK_CARD_CLICK_FINISHED_EVENT = "book_card_click_finished"
        const val EXPORT_FILE_CLICK_EVENT = "export_file_click"
        const val DOWNLOAD_FILE_CLICK = "download_file_click"
        const val MARK_AS_READ_CLICK_EVENT = "mark_as_read_click"
        const val MARK_UNREAD = "mark_unread"
        const val FAVORITES_ADD_ITEM_EVENT = "favorites_add_item"
        const val FAVORITES_REMOVE_ITEM_EVENT = "favorites_remove_item"
        const val ADD_BOOK_TO_BOOK_LIST = "add_book_to_list"
        const val BANNER_VIEW_EVENT = "banner_view"
        const val REMOVE_BOOK_FROM_LIST = "remove_book_from_list"
    }
}
