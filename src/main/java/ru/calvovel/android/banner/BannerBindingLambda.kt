/*
 * Packs two unrelated callbacks into one (Any?) -> Any? object. The four untyped constructor slots
 * and the argument are cast inside invoke according to kind, so a caller must supply values of the
 * types the chosen branch casts to, or invoke throws ClassCastException.
 */
package ru.calvovel.android.banner

import android.graphics.Bitmap
import android.view.View
import ru.calvovel.android.banner.databinding.StoreListitemBannerBinding
import ru.calvovel.android.core.models.banner.Banner
import ru.calvovel.android.core.models.banner.BannerFromServerDomain
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel

/**
 * Shared function object: kind 0 fills a server banner item once its bitmap is ready,
 * any other kind hands the received player over to [PlayerViewModel].
 */
class BannerBindingLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val item = first as Banner
            val bitmap = second as Bitmap?
            val thisRef = third as BannerRecyclerAdapter
            val holder = fourth as BannerRecyclerAdapter.ServerBannerViewHolder
            val binding = arg as StoreListitemBannerBinding
            val domain = item as BannerFromServerDomain
            binding.imageView.tag = domain.bannerTitle
            binding.progress.visibility = View.GONE
            binding.imageView.setImageBitmap(bitmap)
            // Only a non-null bitmap records the banner id as loaded and republishes the set
            // through loadedItemsState; the item-loaded listener below is notified even when the
            // bitmap is null.
            if (bitmap != null) {
                thisRef.loadedItems.add(domain.id)
                thisRef.loadedItemsState.value = thisRef.loadedItems
            }
            thisRef.itemLoadedListener.itemLoaded(item, holder.absoluteAdapterPosition)
            if (domain.advertisingMarking != null) {
                binding.bannerAdvertisingMarking.visibility = View.VISIBLE
            }
            // Returning Unit gives this branch a value, so both kinds yield a result from the same
            // when expression.
            Unit
        }
        else -> PlayerViewModel.handleBookPlayer(
            first as PlayerViewModel,
            second as String,
            third as Map<*, *>,
            fourth as Set<*>,
            arg as BookPlayerX
        )
    }
}
