/*
 * Binds the header banner strip on the main store page. On the first bind, which it detects by the
 * missing adapter, it fills the BannersView and waits for layout before calling its onBind. On
 * later binds it reuses the existing adapter. It swaps the banner list only when the count
 * changes, and otherwise scrolls back to the preferred banner. When banners is null, nothing
 * changes, including visibility.
 */
package ru.calvovel.android.store.holders

import android.view.View
import android.view.ViewTreeObserver
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.store.adapters.MainTabStoreAdapter
import ru.calvovel.android.store.data.MainBlock
import ru.calvovel.android.store.databinding.StoreBannersViewBinding
import ru.calvovel.android.store.listeners.BannerActionsListener
import ru.calvovel.android.store.views.BannersView

class BannersHolder(
    view: View,
    private val listener: BannerActionsListener,
    private val appNavigator: AppNavigator
) : MainTabStoreAdapter.MainStoreHolder<MainBlock.HeaderBanners>(view) {

    private var block: MainBlock.HeaderBanners? = null
    private val binding: StoreBannersViewBinding = StoreBannersViewBinding.bind(view)
    private val bannersView: BannersView = binding.banners

    override fun getItem() = block

    override fun setItem(item: MainBlock.HeaderBanners?) {
        block = item
    }

    override fun onBind(data: MainBlock.HeaderBanners) {
        data.banners?.let {
            bannersView.visibility = View.VISIBLE
            // A missing adapter means the view has not been set up yet, so it is set up here once.
            if (bannersView.adapter == null) {
                bannersView.initBannersView(
                    it, listener, appNavigator, data.preferredBannerId
                )
                // Delays onBind until the view is laid out. The listener removes itself on its
                // first call, so onBind runs once for each setup, not on every layout pass.
                bannersView.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            bannersView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            bannersView.onBind()
                        }
                    }
                )
            } else {
                // Only the item counts are compared. A new list of the same size, for example 3
                // banners swapped for 3 different ones, keeps the old adapter data.
                val adapterBannersCount = bannersView.adapter?.itemCount
                val itemBannersCount = it.size
                if (adapterBannersCount != itemBannersCount) {
                    bannersView.updateBanners(it, data.preferredBannerId)
                } else if (data.preferredBannerId != null) {
                    bannersView.scrollToLastVisibleBanner(it, data.preferredBannerId)
                }
            }
        }
    }
}
