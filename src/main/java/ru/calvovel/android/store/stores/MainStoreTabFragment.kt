/*
 * Shows the main store tab: the presenter pushes store content through the MainStoreView
 * callbacks, and the fragment forwards most of them to the adapter built in initAdapter, which
 * also gets this fragment as several of its listeners. Tapping a story sets storyOpenInProgress,
 * registers a re-enter listener with ActivityReenterObserver, locks the screen orientation and
 * opens the story full screen. When the fragment resumes with that flag still set, the presenter
 * is told the stories were viewed. onActivityCreated must run before any story click, because a
 * click opens nothing without the re-enter listener it creates.
 */
package ru.calvovel.android.store.stores

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import ru.calvovel.android.commons.baseui.inflater.CardLayoutInflater
import ru.calvovel.android.commons.observers.ActivityReenterListener
import ru.calvovel.android.commons.observers.ActivityReenterObserver
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.models.Banner
import ru.calvovel.android.core.models.Story
import ru.calvovel.android.slider.SliderDependencyProvider
import ru.calvovel.android.store.R
import ru.calvovel.android.store.adapters.MainTabStoreAdapter
import ru.calvovel.android.store.data.MainBlock
import ru.calvovel.android.store.di.StoreDependencyProvider
import ru.calvovel.android.store.listeners.BannerActionsListener
import ru.calvovel.android.store.listeners.PartnerNameClickListener
import ru.calvovel.android.store.listeners.QuoteActionListener
import ru.calvovel.android.store.listeners.QuotesFetchListener
import ru.calvovel.android.store.listeners.StoreBookListListeners
import ru.calvovel.android.store.listeners.StoryClickItemListener
import ru.calvovel.android.store.observers.StoryActivityReenterListener
import ru.calvovel.android.store.presenter.BaseStorePresenterI
import ru.calvovel.android.store.ui.MainStoreView
import ru.calvovel.android.store.ui.StoreView

class MainStoreTabFragment : BaseStoreTabFragment<BaseStorePresenterI<StoreView>>(), MainStoreView, StoryClickItemListener, QuotesFetchListener,
    PartnerNameClickListener {

    /**
     * Taken from the fragment's lifecycle scope, as is bookListListeners, while the other
     * dependencies use the plain inject delegate.
     */
    override val presenter: BaseStorePresenterI<StoreView> by lifecycleScope.inject()
    val quoteActionListener: QuoteActionListener by inject()
    val bookListListeners: StoreBookListListeners by lifecycleScope.inject()
    val networkAvailabilityReceiver: NetworkAvailabilityReceiver by inject()
    val storeDependencyProvider: StoreDependencyProvider by inject()
    val sliderDependencyProvider: SliderDependencyProvider by inject()
    val bannerActionsListener: BannerActionsListener by inject()

    /**
     * Blocks repeated story opens; it is set on a story click and cleared on resume, in
     * showMainBlocks and in clearStoriesFlag.
     */
    private var storyOpenInProgress = false
    /**
     * Stays null until onActivityCreated; it is added to ActivityReenterObserver on each story
     * open and removed only in onDestroy.
     */
    private var reenterListener: ActivityReenterListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.setNetworkAvailabilityReceiver(networkAvailabilityReceiver)
        // Built with the adapter from requireAdapter, so the adapter must already exist at this
        // point.
        reenterListener = StoryActivityReenterListener(requireActivity(), requireAdapter())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Takes the listener off the shared observer so it is not kept after the fragment is
        // destroyed.
        reenterListener?.let { ActivityReenterObserver.removeListener(it) }
    }

    override fun onPartnerClicked(partnerName: String?) {
        // A null partner name refreshes the subscription item; any non-null name removes it.
        if (partnerName == null) adapter?.updateSubscriptionItem() else adapter?.removeSubscriptionItem()
    }

    override fun onResume() {
        // A set flag on resume means the fragment is coming back from an opened story, so the
        // presenter records the stories as viewed before its own onResume runs.
        if (storyOpenInProgress) {
            presenter.onStoriesViewed()
        }
        storyOpenInProgress = false
        presenter.onResume()
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Lets the adapter keep its quote state across the stop, and the refresh indicator is
        // reset so it is not left spinning.
        adapter?.saveQuotesState()
        view?.findViewById<SwipeRefreshLayout>(R.id.srl_store_main_tab)?.isRefreshing = false
    }

    override fun clearStoriesFlag() {
        storyOpenInProgress = false
    }

    override fun updateStories(storiesBlock: MainBlock) {
        adapter?.updateStories(storiesBlock)
    }

    override fun showMainBlocks(blocks: List<MainBlock>) {
        super.showMainBlocks(blocks)
        // Fresh main blocks also clear the story flag, so the next onResume will not report
        // stories as viewed.
        storyOpenInProgress = false
    }

    override fun showSubsSwitcher() {
        adapter?.showSubsSwitchBanner()
    }

    override fun removeBelverexCollectionBlock() {
        adapter?.removeBelverexBlock()

    }

    override fun showBelverexCollectionBlock(belverexBlock: MainBlock) {
        adapter?.showBelverexBlock(belverexBlock)
    }

    override fun showSelectionsBlocks(selections: List<MainBlock>) {
        adapter?.setSelections(selections)
    }

    override fun updateFourBookOffer(offer: MainBlock) {
        adapter?.updateFourBookOffer(offer)
    }

    override fun showQuotesBlock(quotesBlock: MainBlock) {
        adapter?.setQuotes(quotesBlock)
    }

    override fun setLastVisibleBanner(lastVisibleBannerId: String?) {
        adapter?.updateLastVisibleBanner(lastVisibleBannerId)
    }

    override fun updateBanners(banners: List<Banner>, lastVisibleBannerId: String?) {
        adapter?.updateBanners(banners, lastVisibleBannerId)
    }

    override fun updateSubscriptionOfferState() {
        adapter?.updateSubscriptionItem()
    }

    override fun removeSubscriptionOfferState() {
        adapter?.removeSubscriptionItem()
    }

    /**
     * Two card inflaters share the context and lifecycle but differ in layout and height: the full
     * book card uses resizable_card_main_tab_height, and the card without info uses
     * resizable_card_main_tab_cut_height.
     */
    override fun initAdapter(): MainTabStoreAdapter {
        val resizedHeight = requireContext().resources.getDimensionPixelSize(R.dimen.resizable_card_main_tab_height)
        val resizedCutHeight = requireContext().resources.getDimensionPixelSize(R.dimen.resizable_card_main_tab_cut_height)
        val resizableInflaterBook = CardLayoutInflater(
            requireContext(),
            lifecycle,
            R.layout.store_list_item_resizable_book,
            height = resizedHeight
        )
        val resizableInflaterNoneInfoBook = CardLayoutInflater(
            requireContext(),
            lifecycle,
            R.layout.store_list_item_resizable_book_none_info,
            height = resizedCutHeight)
        // This fragment is passed as four of the arguments, including the named presenter
        // argument, since it implements the matching listener interfaces.
        return MainTabStoreAdapter(
            bannerActionsListener,
            this,
            bookListListeners,
            this,
            quoteActionListener,
            resizableInflaterBook,
            resizableInflaterNoneInfoBook,
            this,
            storeDependencyProvider,
            appNavigator,
            sliderDependencyProvider,
            presenter = this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter gets this view before the base class's onViewCreated runs.
        presenter.onCreate(this)
        super.onViewCreated(view, savedInstanceState)

        // When this fragment result arrives, only the first adapter item is redrawn; requestKey
        // and bundle are not read.
        setFragmentResultListener("OnboardingLitresAppFragment.CHANGE_DOMAIN_REQUEST_KEY") { requestKey, bundle ->
            adapter?.notifyItemChanged(0)
        }
    }

    override fun fetchQuotes() {
        // Quote fetches requested through QuotesFetchListener always pass false to loadQuotes.
        presenter.loadQuotes(false)
    }

    override fun addLoadMoreLoader() {
        adapter?.addLoadMoreLoader()
    }

    override fun removeLoadMoreLoader() {
        adapter?.removeLoadMoreLoader()
    }

    override fun onStoryItemClicked(story: Story, convertView: View, availableStories: ArrayList<Story>) {
        // A second tap while a story is already opening is ignored.
        if (storyOpenInProgress) return
        activity?.let {
            storyOpenInProgress = true
            // If onActivityCreated has not yet created the listener, the method returns here and
            // nothing is opened.
            val listener = reenterListener ?: return
            ActivityReenterObserver.addListener(listener)
            // Orientation is locked before the full-screen story is opened from convertView.
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
            appNavigator.openStoryFullScreen(it, this, convertView, story, availableStories)
        }
    }

    companion object {
        const val STORY_ELEMENT_REQUEST_CODE = 2
    }
}
