/*
 * Shows the books of one shelf as horizontal cards and leaves the header and footer rows to the
 * parent list adapter. Item positions get view type 8, which onCreateViewHolder turns into an
 * LTMyBooksViewHolder built with the list name and shelfId.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.R
import ru.calvovel.android.book.ui.holders.LTMyBooksViewHolder
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.ui.fragments.booklists.LTBookRecyclerAdapter

class BookShelfAdapter(
    books: List<BookMainInfo>,
    listName: String?,
    val shelfId:Long

) : LTBookRecyclerAdapter(books, listName) {
    /**
     * Header and footer positions keep the parent's view type. Every other position returns 8, the
     * value onCreateViewHolder matches to build a card.
     */
    override fun getItemViewType(position: Int): Int {
        return when  {
            isHeader(position) || isFooter(position) -> { // HEADER AND FOOTER
                super.getItemViewType(position)
            }
            else -> {
                8
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as? LTMyBooksViewHolder)?.apply {
            // This runs before the parent binds, so a recycled holder has this adapter's shelf id
            // when binding runs. Holders of other types skip this step.
            shelfId = this@BookShelfAdapter.shelfId
        }
        super.onBindViewHolder(viewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            8 -> LTMyBooksViewHolder( // Card type
                LayoutInflater.from(parent.context).inflate(
                    R.layout.listitem_book_card_horizontal_async,
                    parent,
                    false
                ),
                mListName,
                shelfId
            )
            else -> return super.onCreateViewHolder(parent, viewType)
        }
    }

}
