/*
 * Wraps a bookmark for the list; the item id hashes the bookmark's id, and the content is the
 * bookmark.
 */
package ru.calvovel.android.chapterlist.ui.bookmark.items

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.Bookmark

class BookmarkAdapterItem(val bookmark: Bookmark): DelegateAdapterItem {
    override fun id(): Long = bookmark.id.hashCode().toLong()
    override fun content(): Any = bookmark
}
