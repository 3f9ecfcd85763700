/*
 * Supplies the delegate for single book rows. It inflates the row layout under the bookcard-themed
 * context and creates a BookViewHolder that gets the shared image manager and click callback.
 * Payloads are ignored, so every bind redraws the whole row from the model.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvovel.android.bookcard.databinding.ListItemBookCardBookBinding
import ru.calvovel.android.bookcard.domain.BookItem
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager

class BookAdapter(
    private val imageManager: ImageManager,
    private val onItemClick: (BookItem) -> Unit,
) : DelegateAdapter<BookItem, BookViewHolder>(BookItem::class.java) {

    /**
     * Payloads are not used; a partial update goes through the same full bind as a new item.
     */
    override fun bindViewHolder(model: BookItem, viewHolder: BookViewHolder, payloads: List<DelegateAdapterItem.Payloadable>) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): BookViewHolder {
        return BookViewHolder(
            binding = ListItemBookCardBookBinding.inflate(
                LayoutInflater.from(parent.context.createContextWithBookcardTheme()),
                parent,
                false
            ),
            imageManager = imageManager,
            onItemClick = onItemClick
        )
    }
}
