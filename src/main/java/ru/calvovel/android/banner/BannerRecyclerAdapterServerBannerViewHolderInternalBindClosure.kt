/*
 * Implements the ImageLoaderListener that BannerRecyclerAdapter's view holder passes to each image
 * load; it touches views only through whenBindingReady and writes to the adapter's internal
 * loaded-id state.
 */
package ru.calvovel.android.banner

import android.graphics.Bitmap
import androidx.core.view.isVisible
import ru.calvovel.android.banner.BannerRecyclerAdapter.ServerBannerViewHolder
import ru.calvovel.android.commons.image.ImageLoaderListener
import ru.calvovel.android.core.models.banner.Banner
import ru.calvovel.android.design.gone

/**
 * Image-load callbacks for one bind: shows the progress bar while loading and records the banner
 * as loaded on success, publishing the loaded ids and telling the item listener.
 */
class BannerRecyclerAdapterServerBannerViewHolderInternalBindClosure(
    val holder: ServerBannerViewHolder,
    val banner: Banner,
    val adapter: BannerRecyclerAdapter
) : ImageLoaderListener {

    override fun onLoadStarted() {
        holder.asyncView.contentAsync.whenBindingReady { binding -> binding.run {
            mainLayout.imageOverlay.gone()
            highlightView.gone()
            errorInfoText.gone()
            privateChallengeImageView.gone()
            journalIndicator.gone()
            advertisingMarkIcon.gone()
            progressBar.show()
            errorInfoText.gone()
        } }
    }

    override fun onResourceReady(resource: Bitmap?) {
        holder.asyncView.contentAsync.whenBindingReady { binding -> binding.run {
            progressBar.gone()
            adapter.loadedItems.add(banner.id)
            // A new copy is assigned because StateFlow emits only values that differ by equals:
            // adding id 2 to {1} emits {1,2}, while loading 1 again gives an equal set and emits
            // nothing.
            adapter.mutableLoadBanners.value = adapter.loadedItems.toSet()
            // absoluteAdapterPosition is NO_POSITION if the holder was detached before the load
            // ended.
            adapter.listener.itemLoaded(banner, holder.absoluteAdapterPosition)
        } }
    }

    override fun onLoadFailed() {
        // Do nothing.
    }

    override fun onLoadCleared() {
        holder.asyncView.contentAsync.whenBindingReady { binding -> binding.run {
            progressBar.isVisible = false
        } }
    }
}
