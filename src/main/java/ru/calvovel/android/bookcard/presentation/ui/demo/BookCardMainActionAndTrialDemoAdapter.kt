/*
 * Binds BookCardMainActionAndTrialDemoAdapterItem rows. The superclass is given that item class so
 * a composite adapter can route matching items here.
 */
package ru.calvovel.android.bookcard.presentation.ui.demo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBookCardMainActionAndTrialDemoBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal class BookCardMainActionAndTrialDemoAdapter :
    DelegateAdapter<BookCardMainActionAndTrialDemoAdapterItem, BookCardMainActionAndTrialDemoViewHolder>(
        BookCardMainActionAndTrialDemoAdapterItem::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing false for attachToRoot leaves it to RecyclerView to attach the row. The parent
        // is still passed so the row's layout params are resolved.
        val binding = ListItemBookCardMainActionAndTrialDemoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return BookCardMainActionAndTrialDemoViewHolder(
            binding = binding,
        )
    }

    override fun bindViewHolder(
        model: BookCardMainActionAndTrialDemoAdapterItem,
        viewHolder: BookCardMainActionAndTrialDemoViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind, even a partial one, rebinds the whole model.
        viewHolder.bind(model)
    }

}
