/*
 * Row of type LIBRARY_OBTAIN that records only whether the book is audio.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

class ObtainLibraryBookItem(
    val isAudio: Boolean
    ) : BookItem(BookItemType.LIBRARY_OBTAIN)
