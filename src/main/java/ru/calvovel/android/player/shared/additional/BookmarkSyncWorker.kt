/*
 * Returns the non-group "0" bookmarks in input order, followed by the single latest-updated group
 * "0" bookmark, with invalid bookmarks removed.
 */
package ru.calvovel.android.player.shared.additional

import ru.calvovel.android.core.models.Bookmark

// Keeps only the most recently updated last-listen bookmark (group "0") and drops invalid bookmarks.
fun List<Bookmark>?.removeExtraLastListenBookmarks(): List<Bookmark> {
    if (this.isNullOrEmpty()) {
        return emptyList()
    }

    val modifiedList: MutableList<Bookmark> = mutableListOf()
    var lastBookmark: Bookmark? = null

    this.forEach {
        if (it.group == "0") {
            // The strict after comparison keeps the first one seen when several share the newest
            // timestamp.
            if (lastBookmark == null || it.lastUpdate.after(lastBookmark!!.lastUpdate)) {
                lastBookmark = it
            }
        } else {
            modifiedList.add(it)
        }
    }

    lastBookmark?.let {
        modifiedList.add(it)
    }

    // Validity is checked only after selection, so an invalid newest group "0" bookmark leaves
    // none, even if an older valid one exists.
    return  modifiedList.filter {it.isValidBookmark() }
}
