/*
 * Marks a request direction, next or previous, each carrying an optional URL.
 */
package ru.calvovel.android.network.foundation.models.common.pagination

sealed class CursorPagination {

    data class NextPage(override val url: String?) : CursorPagination()
    data class PrevPage(override val url: String?) : CursorPagination()

    abstract val url: String?

    companion object {
        const val DEFAULT_LIMIT = 10
    }
}
