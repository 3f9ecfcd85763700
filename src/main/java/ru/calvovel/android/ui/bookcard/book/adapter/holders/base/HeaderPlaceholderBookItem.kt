/*
 * Row of type HEADER_PLACEHOLDER that holds audio and podcast flags and a title that can be null.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

class HeaderPlaceholderBookItem(
    val isAudio: Boolean,
    val isAnyPodcast: Boolean,
    val title: String?
) : BookItem(BookItemType.HEADER_PLACEHOLDER)
