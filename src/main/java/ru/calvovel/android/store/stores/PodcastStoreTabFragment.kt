/*
 * A store tab screen that builds its list adapter from injected dependencies. The presenter and
 * list listeners come from the fragment's Koin lifecycle scope, while the providers and banner
 * listener come from the Koin instance that AppConfigurationHelper returns for this fragment.
 * Every dependency is looked up lazily on first access. onViewCreated hands this view to the
 * presenter and then runs the base class's view setup.
 */
package ru.calvovel.android.store.stores

import android.os.Bundle
import android.view.View

import injection.helpers.bridge.android.AppConfigurationHelper

import kotlin.LazyThreadSafetyMode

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

class PodcastStoreTabFragment : BaseStoreTabFragment<BaseStorePresenterI<StoreView>>(), StoreView {

    // The lifecycle scope is taken when the fragment is created; only the lookup itself is deferred
    private val storePresenter by lifecycleScope.let { scope -> lazy(LazyThreadSafetyMode.NONE) { scope.get<BaseStorePresenterI<StoreView>>() } }
    /**
     * Comes from the same lifecycle scope as the presenter, and the lookup happens on the first
     * access.
     */
    private val storeBookListListeners by lifecycleScope.let { scope -> lazy(LazyThreadSafetyMode.NONE) { scope.get<StoreBookListListeners>() } }
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must not race across threads.
     */
    val storeDependencyProvider: StoreDependencyProvider by lazy(LazyThreadSafetyMode.NONE) { AppConfigurationHelper.getKoin(this).get<StoreDependencyProvider>() }
    val sliderDependencyProvider: SliderDependencyProvider by lazy(LazyThreadSafetyMode.NONE) { AppConfigurationHelper.getKoin(this).get<SliderDependencyProvider>() }
    private val bannerActionsListener by lazy(LazyThreadSafetyMode.NONE) { AppConfigurationHelper.getKoin(this).get<BannerActionsListener>() }

    /**
     * The first call resolves the presenter from the scope.
     */
    override fun getPresenter(): BaseStorePresenterI<StoreView> = storePresenter

    /**
     * requireContext throws if the fragment is not attached, so this must run only while it is
     * attached. Both card inflaters share the fragment lifecycle. The first uses the full book
     * card at main tab height, and the second uses the no-info layout at the shorter cut height.
     */
    override fun initAdapter() =
        MainTabStoreAdapter(
            bannerActionsListener,
            null,
            storeBookListListeners,
            null,
            null,
            CardLayoutInflater(
                context = requireContext(),
                lifecycle = lifecycle,
                layoutId = R.layout.store_list_item_resizable_book,
                height = requireContext().resources.getDimensionPixelSize(R.dimen.resizable_card_main_tab_height)
            ),
            CardLayoutInflater(
                context = requireContext(),
                lifecycle = lifecycle,
                layoutId = R.layout.store_list_item_resizable_book_none_info,
                height = requireContext().resources.getDimensionPixelSize(R.dimen.resizable_card_main_tab_cut_height)
            ),
            storeDependencyProvider = storeDependencyProvider,
            appNavigator = appNavigator,
            sliderDependencyProvider = sliderDependencyProvider
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter receives this view before super.onViewCreated runs, so it is already bound
        // when the base class's setup executes.
        getPresenter().onCreate(this)
        super.onViewCreated(view, savedInstanceState)
    }
}
