/*
 * Holds optional previous and next page cursors; a null nextPage makes isLast true.
 */
package ru.calvovel.android.network.foundation.models.common.pagination

data class CursorPaginationModel(
    val prevPage: CursorPagination.PrevPage?,
    val nextPage: CursorPagination.NextPage?,
)
