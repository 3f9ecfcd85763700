/*
 * Row item of type READ_FREE that holds only the isDownloaded flag.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

class ReadFreeBookItem(
    val isDownloaded: Boolean
) : BookItem(BookItemType.READ_FREE)
