/*
 * Renders a BookCardHeaderItem as one row type inside a delegate-based RecyclerView adapter. It
 * inflates the header layout with the bookcard theme and hands its two listeners, the image
 * manager and the button-position lambda to each HeaderViewHolder, which does all the binding.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.header

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBookcardHeaderBinding
import ru.calvovel.android.bookcard.domain.BookCardHeaderItem
import ru.calvovel.android.bookcard.domain.BookType
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager

/**
 * buttonBottomPoint is invoked only once per holder, in the holder's init block, to size the top
 * inset. Later changes to the value it returns do not reach holders that already exist.
 */
class HeaderAdapter(
    private val listener: Listener,
    private val authorClickListener: GenericBookItemClickListener,
    private val imageManager: ImageManager,
    private val buttonBottomPoint: () -> Int
) :
    DelegateAdapter<BookCardHeaderItem, HeaderViewHolder>(BookCardHeaderItem::class.java) {

    interface Listener {
        /**
         * Called from the holder's page-change callback with the book id and type of the cover
         * that was just selected.
         */
        fun onBookTypeSwitch(bookId: Long, bookTypeEnum: BookType)
    }

    override fun bindViewHolder(
        model: BookCardHeaderItem,
        viewHolder: HeaderViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind is a full rebind that resubmits the cover list and
        // restyles the tabs.
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflating from this themed context instead of parent.context makes the header's theme
        // attributes resolve against the bookcard theme.
        val bookcardThemedContext = parent.context.createContextWithBookcardTheme()
        val binding = ListItemBookcardHeaderBinding.inflate(LayoutInflater.from(bookcardThemedContext), parent, false)
        return HeaderViewHolder(binding, listener, authorClickListener, imageManager, buttonBottomPoint)
    }
}
