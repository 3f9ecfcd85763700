/*
 * Shows a placeholder horizontal book list. ShimmerBooklistAdapter handles
 * ShimmerBookListDelegateItem, builds each holder's view from the shared Compose container layout
 * and sets the shimmer content there. Binding is a no-op, so recycled holders keep showing the
 * same skeleton.
 */
package ru.calvovel.android.homepage.ui.shimmer.adapter

import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.shared.homepage.ui.block.list.compose.HorizontalBookListShimmer
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.homepage.ui.shimmer.model.ShimmerBookListDelegateItem
import ru.calvovel.android.slider.R

class ShimmerBooklistAdapter: DelegateAdapter<ShimmerBookListDelegateItem, ShimmerBooklistViewHolder>(ShimmerBookListDelegateItem::class.java) {
    override fun bindViewHolder(model: ShimmerBookListDelegateItem, viewHolder: ShimmerBooklistViewHolder,
                                payloads: List<DelegateAdapterItem.Payloadable>) = Unit

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
            = ShimmerBooklistViewHolder(parent.inflate(R.layout.slider_compose_container).apply {
        // Content is set once per created view. If the layout has no composeContainer, the safe
        // call skips this step and the row stays as inflated.
        findViewById<ComposeView>(R.id.composeContainer)?.setContent {
            LitresTheme {
                Box { HorizontalBookListShimmer(null, null) }
            }
        }
    })
}
