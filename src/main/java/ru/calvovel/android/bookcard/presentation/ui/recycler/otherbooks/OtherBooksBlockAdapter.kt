/*
 * Creates and binds holders for other-book block items. Inflation goes through a themed context,
 * and each holder receives the image manager and click listener passed in here, so every holder
 * shares them.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.otherbooks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemOtherBooksBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager

class OtherBooksBlockAdapter(
    private val imageManager: ImageManager,
    private val genericBookItemClickListener: GenericBookItemClickListener,
) : DelegateAdapter<OtherBookBlockItem, OtherBooksBlockViewHolder>(
    OtherBookBlockItem::class.java,
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflation uses the context returned by createContextWithBookcardTheme rather than the
        // parent's own context.
        val context = createContextWithBookcardTheme(
            parent.context
        )
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val binding = ListItemOtherBooksBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return OtherBooksBlockViewHolder(binding, imageManager, genericBookItemClickListener)
    }

    override fun bindViewHolder(
        model: OtherBookBlockItem,
        viewHolder: OtherBooksBlockViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind redraws the whole item from the model.
        viewHolder.bind(model)
    }
}
