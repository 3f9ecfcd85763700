/*
 * Shows a placeholder banner row while homepage content loads. The adapter is registered for
 * ShimmerBannerDelegateItem and builds a Compose-backed view once per holder in createViewHolder.
 * It never rebinds that view, so every banner shimmer item looks the same whatever its model
 * holds.
 */
package ru.calvovel.android.homepage.ui.shimmer.adapter

import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.shared.homepage.ui.holders.banner.compose.BannerShimmers
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.homepage.ui.shimmer.model.ShimmerBannerDelegateItem
import ru.calvovel.android.slider.R

class ShimmerBannerAdapter : DelegateAdapter<ShimmerBannerDelegateItem, ShimmerBannerViewHolder>(
    ShimmerBannerDelegateItem::class.java
) {
    /**
     * There is nothing to bind because the model is unused and the Compose content is fixed when
     * the holder is created.
     */
    override fun bindViewHolder(model: ShimmerBannerDelegateItem, viewHolder: ShimmerBannerViewHolder,
                                payloads: List<DelegateAdapterItem.Payloadable>) = Unit

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
            = ShimmerBannerViewHolder(parent.inflate(R.layout.slider_compose_container).apply {
        findViewById<ComposeView>(R.id.composeContainer)?.setContent {
            LitresTheme {
                Box { BannerShimmers() }
            }
        }
    })
}
