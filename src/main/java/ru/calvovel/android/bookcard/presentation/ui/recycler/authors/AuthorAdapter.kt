/*
 * Builds and binds author rows for a delegate-based list whose adapter is registered for
 * AuthorItem. Each new AuthorViewHolder gets the shared image manager and click listener. Binding
 * passes the model to the holder and ignores payloads, so every update redraws the whole row.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.authors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemAuthorBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager

internal class AuthorAdapter(
    private val imageManager: ImageManager,
    private val genericBookItemClickListener: GenericBookItemClickListener
) : DelegateAdapter<AuthorItem, AuthorViewHolder>(AuthorItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The inflater is built from the context returned by createContextWithBookcardTheme, not
        // from the parent's own context. attachToRoot is false because RecyclerView attaches the
        // row itself.
        val binding = ListItemAuthorBinding.inflate(
            LayoutInflater.from(createContextWithBookcardTheme(parent.context)),
            parent,
            false
        )
        return AuthorViewHolder(binding, imageManager, genericBookItemClickListener)
    }

    override fun bindViewHolder(
        model: AuthorItem,
        viewHolder: AuthorViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }
}
