/*
 * Helpers that convert a page's items or join two pages while keeping their outer cursors.
 */
@file:JvmName("CursorPageKt")

package ru.calvovel.android.network.foundation.models.common.pagination

fun <T, R> CursorPage<T>.map(block: (T) -> R): CursorPage<R> = CursorPage(
    list.map(block),
    cursorPagination
)

/**
 * The left page supplies prevPage and the right page supplies nextPage, so A + B spans both pages.
 */
operator fun <T> CursorPage<T>.plus(page: CursorPage<T>): CursorPage<T> = CursorPage(
    list + page.list,
    CursorPaginationModel(
        cursorPagination?.prevPage,
        page.cursorPagination?.nextPage
    )
)
