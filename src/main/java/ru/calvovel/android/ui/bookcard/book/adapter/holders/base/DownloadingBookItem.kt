/*
 * Row of type DOWNLOADING that carries one integer progress value for display.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

class DownloadingBookItem(
    val progress: Int
) : BookItem(BookItemType.DOWNLOADING)
