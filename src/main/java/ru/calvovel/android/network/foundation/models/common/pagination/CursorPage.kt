/*
 * One page of items plus optional cursors pointing to neighbouring pages.
 */
package ru.calvovel.android.network.foundation.models.common.pagination

data class CursorPage<T> (
    val list: List<T>,
    val cursorPagination: CursorPaginationModel?
)
