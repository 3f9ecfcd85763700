/*
 * Copies the given pages into its own list and returns the page at a mutable currentIndex.
 */
package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.Page

class PageCursor(items: List<Page>) {
    val pages: ArrayList<Page> = ArrayList()
    var currentIndex: Int = Int.zero()
    init {
        pages.addAll(items)
    }

    fun getCurrentPage(): Page {
        // Throws if currentIndex is outside the list.
        return pages[currentIndex]
    }
}
