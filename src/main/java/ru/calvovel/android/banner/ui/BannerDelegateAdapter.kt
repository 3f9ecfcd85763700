/*
 * Shows a banner list item in a RecyclerView and creates one BannersView per view holder. Each
 * bind starts a coroutine in the lazily resolved scope, which reports the id of the banner
 * currently shown to the optional visibility listener. The view is filled with the item's banners
 * only on its first bind.
 */
package ru.calvovel.android.banner.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.calvovel.android.banner.BannerActionsListener
import ru.calvovel.android.banner.BannerVisibilityChangeListener
import ru.calvovel.android.banner.BannersView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BannerDelegateAdapter(
    private val actionsListener: BannerActionsListener,
    private val scope: Lazy<CoroutineScope>,
    private val visibilityChangeListener: BannerVisibilityChangeListener? = null,
) : DelegateAdapter<BannerDelegateAdapterItem, BannerViewHolder>(BannerDelegateAdapterItem::class.java) {

    /**
     * One job is shared by every holder this adapter binds, so binding a second holder stops the
     * first holder's reporting.
     */
    private var bindingJob: Job? = null

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BannerViewHolder(BannersView(parent.context))
    }

    override fun bindViewHolder(
        model: BannerDelegateAdapterItem,
        viewHolder: BannerViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        bindingJob?.cancel()
        bindingJob = scope.value.launch {
            viewHolder.bannersView.flowCurrentBanner.collect {
                // When no banner is current, a null id is reported.
                visibilityChangeListener?.updateLastVisibleBanner(bannerId = it?.id)
            }
        }

        // The adapter is null only before the first initialization. Later binds leave the existing
        // items in place, so new model.banners are not applied to a view that already has them.
        if (viewHolder.bannersView.adapter == null) {
            viewHolder.bannersView.initBannersView(
                items = model.banners,
                listener = actionsListener,
                lastVisibleBannerId = model.lastVisibleBannerId
            )
        }
    }
}
