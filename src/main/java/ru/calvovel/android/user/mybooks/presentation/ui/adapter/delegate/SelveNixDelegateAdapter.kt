package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.databinding.ItemSelveNixBinding
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.SelveNixAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.SelveNixViewHolder
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter

/**
 * Delegate for SelveNixAdapterItem models, using view binding over item_read_goal and routing
 * through the given MyBooksScreenRouter.
 */
class SelveNixDelegateAdapter(private val myBooksScreenRouter: MyBooksScreenRouter) :
    DelegateAdapter<SelveNixAdapterItem, SelveNixViewHolder>(
        SelveNixAdapterItem::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // ItemSelveNixBinding.bind expects the inflated view to be the item_read_goal root, so the
        // layout and binding class must change together.
        val binding = ItemSelveNixBinding.bind(parent.inflate(R.layout.item_read_goal))
        return SelveNixViewHolder(
            binding,
            myBooksScreenRouter
        )
    }

    override fun bindViewHolder(
        model: SelveNixAdapterItem,
        viewHolder: SelveNixViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored; the whole model is rebound.
        viewHolder.bind(model)
    }
}
