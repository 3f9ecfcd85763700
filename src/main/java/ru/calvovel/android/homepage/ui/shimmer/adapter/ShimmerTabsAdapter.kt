/*
 * Shows a placeholder tab bar. ShimmerTabsAdapter serves ShimmerTabDelegateItem, builds each
 * holder's view from slider_compose_container and composes TabLayoutShimmer into its ComposeView
 * within LitresTheme. Binding does nothing, so the content set at creation stays for the holder's
 * whole life.
 */
package ru.calvovel.android.homepage.ui.shimmer.adapter

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import androidx.compose.material3.MaterialTheme
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.homepage.ui.shimmer.model.ShimmerTabDelegateItem
import ru.calvovel.android.slider.R

class ShimmerTabsAdapter : DelegateAdapter<ShimmerTabDelegateItem, ShimmerTabViewHolder>(
    ShimmerTabDelegateItem::class.java
) {
    override fun bindViewHolder(model: ShimmerTabDelegateItem, viewHolder: ShimmerTabViewHolder,
                                payloads: List<DelegateAdapterItem.Payloadable>) = Unit

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
            = ShimmerTabViewHolder(parent.inflate(R.layout.slider_compose_container).apply {
        // If the inflated layout lacks composeContainer, the safe call leaves the view without
        // Compose content instead of throwing.
        findViewById<ComposeView>(R.id.composeContainer)?.setContent {
            LitresTheme {
                // Filling the size with the background colour keeps the tab skeleton on an opaque
                // surface. The colour comes from the scheme in effect under LitresTheme.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.background)
                ) { TabLayoutShimmer() }
            }
        }
    })
}
