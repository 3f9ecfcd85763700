/*
 * Extends StoreView with main-tab operations: banners with a last visible banner id, stories,
 * offers, quotes, selections and the Belverex collection block.
 */
package ru.calvovel.android.store.ui

import ru.calvovel.android.core.models.Banner
import ru.calvovel.android.store.data.MainBlock

interface MainStoreView : StoreView {
    fun showSubsSwitcher()
    fun setLastVisibleBanner(lastVisibleBannerId: String?)
    fun updateBanners(banners: List<Banner>, lastVisibleBannerId: String?)
    fun updateStories(storiesBlock: MainBlock)
    fun clearStoriesFlag()
    fun updateFourBookOffer(offer: MainBlock)
    fun updateSubscriptionOfferState()
    fun removeSubscriptionOfferState()
    fun showQuotesBlock(quotesBlock: MainBlock)
    fun showSelectionsBlocks(selections: List<MainBlock>)
    /**
     * This method and removeLoadMoreLoader form an add/remove pair for the loader shown while more
     * content loads.
     */
    fun addLoadMoreLoader()
    fun removeLoadMoreLoader()
    fun showBelverexCollectionBlock(belverexBlock: MainBlock)
    fun removeBelverexCollectionBlock()
}
