/*
 * Binds a loaded banner list to the banner view, reopening at the banner the view model last saw.
 * The view's tag keeps the list last bound, so a later bind can choose between first setup, a full
 * data update, or only scrolling back.
 */
package ru.calvovel.android.shared.homepage.ui.holders.banner

import ru.calvovel.android.banner.createBannerArray
import ru.calvovel.android.shared.homepage.databinding.MainPageBannerListBinding
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

class BannerListBinder(
    private val holder: BannerItemViewHolder,
    private val viewModel: BannerItemViewModel,
    private val loadedState: BlockLoadedState.BannerLoadedState
) : (MainPageBannerListBinding) -> Unit {
    override fun invoke(binding: MainPageBannerListBinding) {
        // Once the holder's scope is closed, the view is left as it is.
        if (holder.scope.closed) {
            return
        }
        // Falls back to the first banner's id; a saved id absent from the list is kept, leaving
        // lastVisibleBanner null.
        val bannerId = viewModel.lastVisibleBannerId ?: loadedState.bannerList.firstOrNull()?.id
        val lastVisibleBanner = loadedState.bannerList.firstOrNull { it.id == bannerId }

        val bannerArray = createBannerArray(loadedState.bannerList, lastVisibleBanner)
        if (binding.root.adapter == null) {
            binding.root.tag = loadedState.bannerList
            binding.root.initBannersView(bannerArray, holder.bannerActionsListener, bannerId)
        } else {
            // A different banner count or different banners need a full data update; with the same
            // banners the adapter is kept and only the position is restored.
            val bannersChanged = binding.root.tag != loadedState.bannerList
            binding.root.tag = loadedState.bannerList
            if (binding.root.adapter?.itemCount != loadedState.bannerList.size || bannersChanged) {
                binding.root.updateBanners(bannerArray, bannerId)
            } else bannerId?.also { binding.root.scrollToLastVisibleBanner(it) }
        }
    }
}
