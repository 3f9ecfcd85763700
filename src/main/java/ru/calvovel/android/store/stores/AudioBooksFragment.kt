/*
 * Shows a store tab as a list built by MainTabStoreAdapter, which is fed by a presenter and
 * several Koin-injected helpers. The presenter and book-list listeners come from the fragment's
 * lifecycle scope, and the other helpers from the default Koin context. The adapter gets two card
 * inflaters that differ only in layout and card height. The presenter is attached when the view is
 * created, and it can later ask the fragment to drop the promo banner block.
 */
package ru.calvovel.android.store.stores

import android.os.Bundle
import android.view.View
import org.koin.android.ext.android.inject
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

class AudioBooksFragment : BaseStoreTabFragment<BaseStorePresenterI<StoreView>>(), StoreView {
    /**
     * Resolved lazily from this fragment's lifecycle scope, so it is tied to this fragment and not
     * shared globally.
     */
    override val presenter: BaseStorePresenterI<StoreView> by lifecycleScope.inject()
    val bookListListeners: StoreBookListListeners by lifecycleScope.inject()
    val storeDependencyProvider: StoreDependencyProvider by inject()
    val sliderDependencyProvider: SliderDependencyProvider by inject()
    val bannerActionsListener: BannerActionsListener by inject()

    override fun initAdapter(): MainTabStoreAdapter {
        // Both heights are pixel sizes from dimension resources; the smaller "cut" height goes
        // with the layout that has no info section.
        val largeBookHeight = requireContext().resources.getDimensionPixelSize(R.dimen.resizable_card_main_tab_height)
        val smallBookHeight = requireContext().resources.getDimensionPixelSize(R.dimen.resizable_card_main_tab_cut_height)
        val largeBookInflater =
            CardLayoutInflater(
                requireContext(),
                lifecycle,
                R.layout.store_list_item_resizable_book,
                cardHeight = largeBookHeight
            )
        val smallBookInflater =
            CardLayoutInflater(
                requireContext(),
                lifecycle,
                R.layout.store_list_item_resizable_book_none_info,
                cardHeight = smallBookHeight
            )

        // The three null arguments leave those adapter slots empty. Closing the promo banner is
        // routed to the presenter.
        return MainTabStoreAdapter(
            bannerActionsListener,
            null,
            bookListListeners,
            null,
            null,
            largeBookInflater,
            smallBookInflater,
            storeDependencyProvider = storeDependencyProvider,
            appNavigator = appNavigator,
            sliderDependencyProvider = sliderDependencyProvider,
            onPromoBelverexBannerClose = presenter::promoBelverexBannerActivate
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter is attached before the superclass's onViewCreated runs.
        presenter.onCreate(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun removePromoBelverexBanner() {
        // Does nothing when the adapter has not been created yet.
        adapter?.removePromoBelverexBannerBlock()
    }
}
