/*
 * Builds and fills library info rows. The adapter keeps the action callback and passes it to each
 * LibraryInfoViewHolder it creates. bindViewHolder only forwards the model to bind, so button
 * clicks go from the holder straight to the callback.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.libraryinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBiblioInfoBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal class LibraryInfoAdapter(
    private val action: (BookAction) -> Unit
) : DelegateAdapter<LibraryInfoItem, LibraryInfoViewHolder>(
    LibraryInfoItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The views are inflated from the Bookcard-themed context, and false leaves attaching the
        // row to the RecyclerView.
        val binding = ListItemBiblioInfoBinding.inflate(
            LayoutInflater.from(parent.context.createContextWithBookcardTheme()),
            parent,
            false
        )
        return LibraryInfoViewHolder(binding, action)
    }

    override fun bindViewHolder(
        model: LibraryInfoItem,
        viewHolder: LibraryInfoViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are not read, so every bind rewrites the whole row.
        viewHolder.bind(model)
    }
}
