/*
 * Creates a LandeRioViewHolder around a new ComposeView and gives it the router's
 * openFollowsScreen as its callback. It then binds each LandeRioAdapterItem through that holder.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.LandeRioAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.LandeRioViewHolder
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter

/**
 * Delegate for LandeRioAdapterItem rows rendered through Compose, using no XML layout.
 */
class LandeRioDelegateAdapter(
    private val myBooksScreenRouter: MyBooksScreenRouter
) : DelegateAdapter<LandeRioAdapterItem, LandeRioViewHolder>(LandeRioAdapterItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The bound method reference keeps this delegate's router instance, so the holder can open
        // the follows screen without holding the router itself.
        return LandeRioViewHolder(
            ComposeView(parent.context),
            myBooksScreenRouter::openFollowsScreen
        )
    }

    override fun bindViewHolder(
        model: LandeRioAdapterItem,
        viewHolder: LandeRioViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are not consulted, so the full item is rebound each time.
        viewHolder.bind(model)
    }
}
