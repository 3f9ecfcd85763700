/*
 * Renders bookmarks as list rows: each row is inflated from the bookmark layout into a holder that
 * keeps its view binding, and each bind fills the title and time text and wires the row and its
 * menu area to the two constructor callbacks.
 */
package ru.calvovel.android.chapterlist.ui.bookmark.items

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.chapterlist.R
import ru.calvovel.android.chapterlist.databinding.ListItemBookmarkBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.core.models.Bookmark

internal class BookmarkAdapter(
    val onClickItem: (Bookmark) -> Unit,
    val onClickAction: (clickedBookmark: Bookmark, view: View) -> Unit,
) : DelegateAdapter<BookmarkAdapterItem, BookmarkAdapter.BookmarkViewHolder>(
    BookmarkAdapterItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = BookmarkViewHolder(
        parent.inflate(R.layout.list_item_bookmark)
    )

    override fun bindViewHolder(
        model: BookmarkAdapterItem,
        viewHolder: BookmarkViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        val bookmark = model.bookmark
        with(viewHolder.binding) {
            // Listeners are reset on every bind because holders are recycled, so a click always
            // reports the bookmark the row currently shows.
            root.setOnClickListener { onClickItem(bookmark) }
            menuLayout.setOnClickListener { onClickAction(bookmark, menuLayout) }
            title.text = bookmark.title.ifBlank {
                // A blank title falls back to a chapter label with a one-based number, so
                // chapterIndex 0 shows as chapter 1.
                root.context.getString(R.string.bookmarks_chapter_text, (bookmark.chapterIndex + 1))
            }
            listItem.contentDescription = String.format(
                root.context.getString(R.string.bookmark_item_content_description),
                title.text,
                DateUtils.formatElapsedTime(bookmark.second.toLong())
            )
            // The stored seconds are shown as elapsed time, so 125 becomes 02:05.
            duration.text = DateUtils.formatElapsedTime(bookmark.second.toLong())
        }
    }

    internal class BookmarkViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val binding = ListItemBookmarkBinding.bind(view)
    }
}
