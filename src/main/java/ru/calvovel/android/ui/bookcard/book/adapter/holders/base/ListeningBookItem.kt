/*
 * Row of type LISTENING that holds a book id, the current position and the duration.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

class ListeningBookItem(
    val bookId: Long,
    val curPos: Int,
    val duration: Int,
) : BookItem(BookItemType.LISTENING)
