/*
 * Finishes a banner list item once its image load completes, filling the view from a server banner
 * and reporting back to the adapter and its listener. The banner must be a BannerFromServerDomain,
 * or the cast throws.
 */
package ru.calvovel.android.banner

import android.graphics.Bitmap
import android.view.View
import ru.calvovel.android.banner.databinding.StoreListitemBannerBinding
import ru.calvovel.android.core.models.banner.Banner
import ru.calvovel.android.core.models.banner.BannerFromServerDomain

class BannerItemBinder(
    private val banner: Banner,
    private val bitmap: Bitmap?,
    private val adapter: BannerRecyclerAdapter,
    private val viewHolder: BannerRecyclerAdapter.ServerBannerViewHolder
) : (StoreListitemBannerBinding) -> Unit {
    override fun invoke(binding: StoreListitemBannerBinding) = with (banner as BannerFromServerDomain) {
        binding.imageView.tag = bannerTitle
        binding.progress.visibility = View.GONE
        binding.imageView.setImageBitmap(bitmap)
        // Only a real bitmap marks the banner as loaded. The listener below is told either way.
        if (bitmap != null) {
            adapter.loadedItems.add(id)
            adapter.mutableLoadBanners.value = adapter.loadedItems
        }
        adapter.listener.itemLoaded(banner, viewHolder.absoluteAdapterPosition)
        // The marking is only ever made visible here, never hidden.
        if (advertisingMarking != null) {
            binding.bannerAdvertisingMarking.visibility = View.VISIBLE
        }
    }
}
