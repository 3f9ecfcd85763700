/*
 * Supplies RecyclerView view holders for a range of book shelf item layouts by handing creation to
 * a BookListAdapter, so they match what the adapter builds itself.
 */
package ru.calvovel.android.shared.homepage.ui.utils.producer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.component.KoinComponent
import ru.calvovel.android.shared.homepage.ui.utils.producer.base.ViewHolderProducer
import ru.calvovel.android.slider.BookListAdapter
import ru.calvovel.android.slider.R

class BookListProducer(private val adapter: BookListAdapter) : ViewHolderProducer(), KoinComponent {
    /**
     * Every integer from the enhanced-book layout id through the audiobook layout id, inclusive,
     * computed once on first use.
     */
    private val itemTypeIds by lazy {
        (R.layout.item_shelf_item_book_enhanced..R.layout.item_shelf_item_book_audiobook).toList()
    }

    override fun getItemTypes(): List<Int> = itemTypeIds

    override fun produceInternal(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The adapter's createViewHolder runs its onCreateViewHolder and tags the holder with
        // viewType.
        val viewHolder = adapter.createViewHolder(parent, viewType)
        return viewHolder
    }
}
