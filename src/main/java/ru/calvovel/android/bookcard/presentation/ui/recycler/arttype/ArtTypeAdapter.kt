/*
 * Binds BookCardBookTypeItem models to RecyclerView rows through the DelegateAdapter base class.
 * createViewHolder inflates ListItemBookcardArtTypeBinding with a context built from the parent's,
 * and bindViewHolder hands each model to ArtTypeViewHolder.bind.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.arttype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBookcardArtTypeBinding
import ru.calvovel.android.bookcard.domain.BookCardBookTypeItem
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

@StabilityInferred(parameters = 0)
internal class ArtTypeAdapter() : DelegateAdapter<BookCardBookTypeItem, ArtTypeViewHolder>(BookCardBookTypeItem::class.java) {

    override fun createViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // The binding is inflated with the context returned by createContextWithBookcardTheme
        // rather than with parent.context directly.
        val context = createContextWithBookcardTheme(parent.context)
        return ArtTypeViewHolder(
            ListItemBookcardArtTypeBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun bindViewHolder(
        model: BookCardBookTypeItem,
        viewHolder: ArtTypeViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind is a full rebind.
        viewHolder.bind(model)
    }
}
