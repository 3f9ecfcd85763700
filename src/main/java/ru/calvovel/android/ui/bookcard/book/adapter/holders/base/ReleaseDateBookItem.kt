/*
 * Row item of type RELEASE_DATE that holds an isMine flag and a date string.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

class ReleaseDateBookItem(
    val isMine: Boolean, val date: String
) : BookItem(BookItemType.RELEASE_DATE)
