/*
 * Shows UserLocalBookAdapterItem rows with Jetpack Compose. Each view holder wraps a new
 * ComposeView made from the parent's context, and binding hands only the item's userLocalBook to
 * that holder.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.UserLocalBookAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.UserLocalBookViewHolder

class UserLocalBookDelegateAdapter : DelegateAdapter<UserLocalBookAdapterItem, UserLocalBookViewHolder>(
    UserLocalBookAdapterItem::class.java
) {

    /**
     * No XML layout is inflated here. The ComposeView is created in code, and the holder supplies
     * its content.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context

        return UserLocalBookViewHolder(
            ComposeView(context)
        )
    }

    override fun bindViewHolder(
        model: UserLocalBookAdapterItem,
        viewHolder: UserLocalBookViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Only the userLocalBook field is passed on, and payloads are not read.
        viewHolder.bind(model.userLocalBook)
    }
}
