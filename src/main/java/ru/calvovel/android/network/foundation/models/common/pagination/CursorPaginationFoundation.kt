package ru.calvovel.android.network.foundation.models.common.pagination

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CursorPaginationFoundation(
    @SerialName("next_page")
    val nextPage: String?,
    @SerialName("previous_page")
    val previousPage: String?
)

fun CursorPaginationModel.isLast() = nextPage == null
/**
 * Always wraps the previous cursor, even a null one, so models built here never hold a null
 * prevPage; nextPage is null when there is no next cursor.
 */
fun CursorPaginationFoundation.toModel(): CursorPaginationModel {
    return CursorPaginationModel(
        prevPage = CursorPagination.PrevPage(this.previousPage),
        nextPage = this.nextPage?.let { CursorPagination.NextPage(it) }
    )
}
