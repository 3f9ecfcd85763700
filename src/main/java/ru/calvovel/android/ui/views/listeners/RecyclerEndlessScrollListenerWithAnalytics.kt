package ru.calvovel.android.ui.views.listeners

/**
 * The endless scroll of a named book list: asks for the next page near the end of the list. The
 * list name says which list the pages are loaded for.
 */
class RecyclerEndlessScrollListenerWithAnalytics(
    onLoadMore: OnLastItemVisibleListener,
    val listName: String?,
) : RecyclerEndlessScrollListener(onLoadMore) {

    constructor(listName: String?, onLoadMore: OnLastItemVisibleListener) : this(onLoadMore, listName)
}
