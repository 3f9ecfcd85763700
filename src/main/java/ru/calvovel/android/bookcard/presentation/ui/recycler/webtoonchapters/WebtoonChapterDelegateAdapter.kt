/*
 * Connects webtoon chapter rows to a delegate-based RecyclerView adapter. The base class is given
 * WebtoonChapterAdapterItem's class, this adapter inflates the row layout, and each model is
 * handed to WebtoonChapterViewHolder.bind.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemWebtoonChapterBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal class WebtoonChapterDelegateAdapter(
    private val listener: GenericBookItemClickListener,
) : DelegateAdapter<WebtoonChapterAdapterItem, WebtoonChapterViewHolder>(
    WebtoonChapterAdapterItem::class.java,
) {
    /**
     * The inflater uses the bookcard-themed context, and attachToParent is false because
     * RecyclerView adds the row view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = WebtoonChapterViewHolder(
        ListItemWebtoonChapterBinding.inflate(
            LayoutInflater.from(parent.context.createContextWithBookcardTheme()),
            parent,
            false,
        ),
        listener,
    )

    /**
     * Payloads are ignored, so every bind redraws the whole row from the model.
     */
    override fun bindViewHolder(
        model: WebtoonChapterAdapterItem,
        viewHolder: WebtoonChapterViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        viewHolder.bind(model)
    }
}
