/*
 * Builds a store tab list out of two resizable card layouts and connects a presenter to this
 * fragment as its view. The presenter and the book-list listeners come from the fragment's
 * lifecycle scope, while the two dependency providers and the banner listener come from the global
 * Koin container. All of them are resolved lazily, on first use. In onViewCreated the presenter is
 * attached before the base class's own setup runs.
 */
package ru.calvovel.android.store.stores

import android.os.Bundle
import android.view.View
import kotlin.LazyThreadSafetyMode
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

class DraftStoreTabBookListFragment : BaseStoreTabFragment<BaseStorePresenterI<StoreView>>(),
    StoreView {

    /**
     * Kept as a Lazy object rather than a delegate so getPresenter can read its value. NONE means
     * the lazy value is not locked, so first access must not race across threads.
     */
    private val presenter: Lazy<BaseStorePresenterI<StoreView>> =
        lazy(LazyThreadSafetyMode.NONE) { lifecycleScope.get() }
    val bookListListeners: StoreBookListListeners by
        lazy(LazyThreadSafetyMode.NONE) { lifecycleScope.get() }
    val storeDependencyProvider: StoreDependencyProvider by
        lazy(LazyThreadSafetyMode.NONE) { getKoin().get() }
    val sliderDependencyProvider: SliderDependencyProvider by
        lazy(LazyThreadSafetyMode.NONE) { getKoin().get() }
    val bannerActionsListener: BannerActionsListener by
        lazy(LazyThreadSafetyMode.NONE) { getKoin().get() }

    override fun initAdapter(): MainTabStoreAdapter {
        // The full card height goes to the inflater with the info layout, and the shorter cut
        // height goes to the one with the none_info layout.
        val defaultCutHeight = requireContext().resources.getDimensionPixelSize(R.dimen.resizable_card_main_tab_height)
        val minCutHeight = requireContext().resources.getDimensionPixelSize(R.dimen.resizable_card_main_tab_cut_height)

        val inflater: CardLayoutInflater = CardLayoutInflater(
            requireContext(),
            lifecycle,
            R.layout.store_list_item_resizable_book,
            defaultCutHeight = defaultCutHeight
        )

        val inflaterNoneInfo: CardLayoutInflater = CardLayoutInflater(
            requireContext(),
            lifecycle,
            R.layout.store_list_item_resizable_book_none_info,
            defaultCutHeight = minCutHeight
        )
        // This tab passes no listener for resizable, carousel or scored-list items.
        return MainTabStoreAdapter(
            bannerActionsListener = bannerActionsListener,
            resizableListener = null,
            storeBookListListeners = bookListListeners,
            carouselListener = null,
            scoredListListener = null,
            resizableInflater = inflater,
            resizableInflaterNoneInfo = inflaterNoneInfo,
            storeDependencyProvider = storeDependencyProvider,
            appNavigator = appNavigator,
            sliderDependencyProvider = sliderDependencyProvider,
        )
    }

    override fun getPresenter(): BaseStorePresenterI<StoreView> = presenter.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter gets this view before super.onViewCreated runs, so it is already attached
        // when the base class's setup runs.
        getPresenter().onCreate(this)
        super.onViewCreated(view, savedInstanceState)
    }
}
