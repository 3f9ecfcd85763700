/*
 * Row item of type FRAGMENT_POSTPONE; isPostponed is mutable, while the other three flags are
 * fixed at construction.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

class ReadFragmentPostponeBookItem(
    val isAudio: Boolean,
    val showReadFragment: Boolean,
    val showFavorite: Boolean,
    var isPostponed: Boolean
) : BookItem(BookItemType.FRAGMENT_POSTPONE)
