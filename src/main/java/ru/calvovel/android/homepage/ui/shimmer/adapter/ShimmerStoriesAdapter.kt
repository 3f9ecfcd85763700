/*
 * Shows a placeholder stories strip. The adapter matches ShimmerStoriesDelegateItem, inflates the
 * shared Compose container once per holder and composes StoriesShimmer into it inside LitresTheme.
 * bindViewHolder ignores the model and payloads, so the skeleton is drawn only at creation and
 * reused as holders recycle.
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
import ru.calvovel.android.shared.homepage.ui.holders.stories.compose.StoriesShimmer
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.homepage.ui.shimmer.model.ShimmerStoriesDelegateItem
import ru.calvovel.android.slider.R

class ShimmerStoriesAdapter: DelegateAdapter<ShimmerStoriesDelegateItem, ShimmerStoriesViewHolder>(ShimmerStoriesDelegateItem::class.java) {
    /**
     * Ignoring payloads is harmless here because no part of this view depends on item state.
     */
    override fun bindViewHolder(model: ShimmerStoriesDelegateItem, viewHolder: ShimmerStoriesViewHolder,
                                payloads: List<DelegateAdapterItem.Payloadable>) = Unit

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
            = ShimmerStoriesViewHolder(parent.inflate(R.layout.slider_compose_container).apply {
        findViewById<ComposeView>(R.id.composeContainer)?.setContent {
            LitresTheme {
                // The box fills the container and paints the background colour, so the shimmer
                // sits on an opaque surface. colorScheme is read inside LitresTheme, so it follows
                // the colours that theme supplies.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.background)
                ) { StoriesShimmer() }
            }
        }
    })
}
