/*
 * Shared stateless row of type LIBRARY_REQUEST_CANCEL with no data of its own.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

object CancelRequestLibraryBookItem : BookItem(
    BookItemType.LIBRARY_REQUEST_CANCEL
)
