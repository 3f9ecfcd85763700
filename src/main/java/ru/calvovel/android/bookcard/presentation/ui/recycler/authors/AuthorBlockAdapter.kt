/*
 * Supplies the delegate adapter for AuthorBlockAdapterItem rows. It inflates a compose container
 * layout, wraps it in an AuthorBlockViewHolder that keeps the given ViewModelStoreOwner, and
 * forwards each bind to that holder.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.authors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class AuthorBlockAdapter(
    private val viewModelStoreOwner: ViewModelStoreOwner,
) : DelegateAdapter<AuthorBlockAdapterItem, AuthorBlockViewHolder>(
    AuthorBlockAdapterItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        // The inflater uses the context from createContextWithBookcardTheme, not the parent's
        // context directly. attachToParent is false because RecyclerView adds item views itself.
        val binding = ListItemComposeContainerBinding.inflate(
            LayoutInflater.from(context.createContextWithBookcardTheme()),
            parent,
            false,
        )
        return AuthorBlockViewHolder(
            binding,
            viewModelStoreOwner
        )
    }

    override fun bindViewHolder(
        model: AuthorBlockAdapterItem,
        viewHolder: AuthorBlockViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // Payloads are not used, so every bind, partial or full, hands the whole model to the
        // holder.
        viewHolder.bind(model)
    }
}
