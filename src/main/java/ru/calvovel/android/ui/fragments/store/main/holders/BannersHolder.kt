/*
 * Binds the header banners block to a BannersView and keeps a first-purchase banner in step with
 * the discount state. On bind it shows the view, passes it the banner list and the adapter
 * listener, and then checks the discount helper once. The Delegate callbacks apply the same
 * add-or-remove step whenever they are invoked.
 */
package ru.calvovel.android.ui.fragments.store.main.holders

import android.view.View
import ru.calvovel.android.R
import ru.calvovel.android.models.Banner
import ru.calvovel.android.ui.adapters.BookListAdapters.LTBookListRecyclerAdapter
import ru.calvovel.android.ui.fragments.store.main.MainTabStoreAdapter
import ru.calvovel.android.ui.fragments.store.main.data.MainBlock
import ru.calvovel.android.ui.views.BannersView
import ru.calvovel.android.utils.LTFirstPurchaseDiscountHelper

class BannersHolder(
    view: View,
    private val listener: LTBookListRecyclerAdapter.OnAdapterInteractionListener
) : MainTabStoreAdapter.MainStoreHolder<MainBlock.HeaderBanners>(view), LTFirstPurchaseDiscountHelper.Delegate {

    override var item: MainBlock.HeaderBanners? = null
    /**
     * The non-null assertion throws while the holder is being built if the layout has no
     * R.id.banners view.
     */
    private val bannersView = view.findViewById<BannersView>(R.id.banners)!!

    override fun onBind(data: MainBlock.HeaderBanners) {
        // When banners is null nothing is touched, so a recycled holder keeps its previous
        // visibility and banners.
        data.banners?.let {
            bannersView.visibility = View.VISIBLE
            bannersView.initBannersVIew(it, listener)
            // Runs after initBannersVIew so that the first-purchase banner is added to, or removed
            // from, the list that was just set.
            initFirstpurchaseBanner(LTFirstPurchaseDiscountHelper.getInstance().hasDiscount())
        }
    }

    private fun initFirstpurchaseBanner(hasBanner: Boolean) {
        if (bannersView == null) {
            return
        }
        if (hasBanner) {
            // true adds a banner built by Banner.createFirstPurchaseBanner; false removes one by
            // the fixed key below.
            bannersView.addBanner(Banner.createFirstPurchaseBanner())
        } else {
            bannersView.removeBanner("1")
        }
    }

    override fun discountNotActivate() {
        initFirstpurchaseBanner(false)
    }

    override fun discountHasDiscount() {
        initFirstpurchaseBanner(true)
    }

    override fun discountIsActiveNow() {
        // do nothing
    }
}
