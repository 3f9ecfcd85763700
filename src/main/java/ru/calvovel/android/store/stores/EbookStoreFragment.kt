/*
 * Builds the ebook tab of the store as a fragment that also serves as the presenter's view. The
 * presenter and book list listeners come from the Koin lifecycle scope, while the store, slider
 * and banner providers come from the root Koin container. initAdapter combines them with two card
 * inflaters into a MainTabStoreAdapter, and the presenter can later remove the promo banner block
 * from that adapter.
 */
package ru.calvovel.android.store.stores

import android.os.Bundle
import android.view.View
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.android.ext.android.getKoin
import org.koin.androidx.scope.lifecycleScope
import ru.calvovel.android.commons.baseui.inflater.CardLayoutInflater
import ru.calvovel.android.slider.SliderDependencyProvider
import ru.calvovel.android.store.R
import ru.calvovel.android.store.adapters.MainTabStoreAdapter
import ru.calvovel.android.store.di.StoreDependencyProvider
import ru.calvovel.android.store.listeners.BannerActionsListener
import ru.calvovel.android.store.listeners.StoreBookListListeners
import ru.calvovel.android.store.presenter.BaseStorePresenterI
import ru.calvovel.android.store.ui.StoreView

class EbookStoreFragment : BaseStoreTabFragment<BaseStorePresenterI<StoreView>>(), StoreView {
    // The lifecycle scope is taken when the fragment is constructed, the instance on first access
    override val presenter: BaseStorePresenterI<StoreView>
            by lifecycleScope.let { scope ->
                lazy(NONE) {
                    scope.get<BaseStorePresenterI<StoreView>>()
                }
            }
    /**
     * Resolved from the same lifecycle scope as the presenter, so both listeners and presenter
     * follow that scope's lifetime.
     */
    val bookListListeners: StoreBookListListeners
            by lifecycleScope.let { scope ->
                lazy(NONE) {
                    scope.get<StoreBookListListeners>()
                }
            }
    /**
     * Taken from the root container, not the lifecycle scope; lazy(NONE) does no locking, so first
     * access must come from a single thread.
     */
    val storeDependencyProvider: StoreDependencyProvider
            by lazy(NONE) {
                getKoin()
                    .get<StoreDependencyProvider>()
            }
    val sliderDependencyProvider: SliderDependencyProvider
            by lazy(NONE) {
                getKoin()
                    .get<SliderDependencyProvider>()
            }
    val bannerActionsListener: BannerActionsListener
            by lazy(NONE) {
                getKoin()
                    .get<BannerActionsListener>()
            }

    override fun initAdapter(): MainTabStoreAdapter {
        // Two height caps: the first for cards that show book info, the second for the shorter cut
        // cards.
        val maxCardHeightInPixel =
            requireContext().resources.getDimensionPixelSize(R.dimen.resizable_card_main_tab_height)
        val maxCardHeightInPixelCut =
            requireContext().resources.getDimensionPixelSize(R.dimen.resizable_card_main_tab_cut_height)
        val resizableBookCardInflater = CardLayoutInflater(
            requireContext(),
            lifecycle,
            R.layout.store_list_item_resizable_book,
            maxCardHeight = maxCardHeightInPixel
        )
        // Same setup as the full card, but with the no-info layout and the smaller height cap.
        val resizableBookCardInflaterCut = CardLayoutInflater(
            requireContext(),
            lifecycle,
            R.layout.store_list_item_resizable_book_none_info,
            maxCardHeight = maxCardHeightInPixelCut
        )
        // Three positional slots get null; the presenter's banner handler is passed as a method
        // reference for the adapter to call.
        return MainTabStoreAdapter(
            bannerActionsListener,
            null,
            bookListListeners,
            null,
            null,
            resizableBookCardInflater,
            resizableBookCardInflaterCut,
            storeDependencyProvider = storeDependencyProvider,
            appNavigator = appNavigator,
            sliderDependencyProvider = sliderDependencyProvider,
            onPromoBelverexBannerActivate = presenter::promoBelverexBannerActivate
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter is attached to this view before the base class runs its view setup.
        presenter.onCreate(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun removePromoBelverexBanner() {
        // The adapter is nullable, so nothing happens when none exists.
        adapter?.removePromoBelverexBannerBlock()
    }
}
