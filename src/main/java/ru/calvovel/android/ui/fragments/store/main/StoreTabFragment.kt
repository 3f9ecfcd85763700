/*
 * Runs the store's main tab as a list whose MainTabStoreAdapter is filled by MainStorePresenter
 * through the MainView callbacks, while clicks coming back from the list holders become navigation
 * and analytics events. Story taps open FullScreenActivity with a shared-element transition, and
 * book, list-title and genre taps push fragments onto the host activity. The presenter is bound in
 * onViewCreated and released in onDestroy. The adapter is built once and survives view recreation,
 * so onDestroyView detaches it and the decoration. The storiesUpdateInProgress flag links story
 * launches, onResume, showMainBlocks and clearStoriesFlag.
 */
package ru.calvovel.android.ui.fragments.store.main

import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.LitresApp
import ru.calvovel.android.R
import ru.calvovel.android.models.BookMainInfo
import ru.calvovel.android.models.Genre
import ru.calvovel.android.models.Story
import ru.calvovel.android.commons.baseui.activity.BaseActivity
import ru.calvovel.android.ui.activities.FullScreenActivity
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.ui.adapters.BookListAdapters.LTBookListRecyclerAdapter
import ru.calvovel.android.ui.adapters.MainStoreTabAdapter
import ru.calvovel.android.ui.fragments.BaseFragment
import ru.calvovel.android.ui.fragments.BookCardFragment
import ru.calvovel.android.ui.fragments.EditorsChoiceListFragment
import ru.calvovel.android.ui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.ui.fragments.GenreBooksFragment
import ru.calvovel.android.ui.fragments.NewBooksListFragment
import ru.calvovel.android.ui.fragments.PopularBooksListFragment
import ru.calvovel.android.ui.fragments.RecommendBooksListFragment
import ru.calvovel.android.ui.fragments.SoonInMarketBooksListForMainFragment
import ru.calvovel.android.ui.fragments.store.main.data.MainBlock
import ru.calvovel.android.ui.fragments.store.main.holders.books.BookListHolder
import ru.calvovel.android.utils.UiUtils
import ru.calvovel.android.utils.analytics.AnalyticsHelper

class StoreTabFragment : BaseFragment(), MainStoreTabAdapter.StoryClickItemListener,
    BookListHolder.BookListListeners, MainView {
    /**
     * Built on the first onCreateView and reused afterwards; null before that, which is why every
     * view callback reaches it through a safe call.
     */
    private var adapter: MainTabStoreAdapter? = null

    /**
     * Set only when a story screen is launched; while true, further story taps are ignored. It is
     * cleared by onResume, showMainBlocks and clearStoriesFlag.
     */
    private var storiesUpdateInProgress: Boolean = false
    /**
     * Lives as long as the fragment, not the view, and is released only in onDestroy.
     */
    private val mainStorePresenter: MainStorePresenter = MainStorePresenter()
    /**
     * Kept as one instance so onDestroyView can remove exactly the object that onCreateView added.
     */
    private val bottomOffsetDecoration = BottomOffsetDecoration()

    override fun onStoryItemClicked(story: Story, convertView: View, availableStories: ArrayList<Story>) {
        // Drops repeated taps while a story launch is still pending.
        if (storiesUpdateInProgress) {
            return
        }
        // Without an attached activity nothing starts and the flag stays false.
        activity?.let {
            storiesUpdateInProgress = true

            val intent = Intent(context, FullScreenActivity::class.java)
            intent.putExtra("STORY_ITEM_EXTRAS", story)
            intent.putParcelableArrayListExtra("STORY_LINE_EXTRAS", availableStories)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // Pairs convertView with the transition name "story_item" for the scene transition
            // into the story screen.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                it, convertView, "story_item")
            // Starting through the activity on behalf of this fragment uses request code 2; when
            // the user returns, onResume sees the flag still set and reports the stories as
            // viewed.
            it.startActivityFromFragment(this, intent, 2, options.toBundle())
        }
    }

    override fun onBookClick(listName: CharSequence?, position: Int, book: BookMainInfo) {
        // Uses the application's current activity rather than this fragment's, and does nothing
        // unless that activity is a MainActivity.
        val mainActivity = LitresApp.getInstance().currentActivity as? MainActivity
        mainActivity?.let {
            val bookHubId: Long = book.hubId
            it.pushFragment(BookCardFragment.newInstance(bookHubId, false))
            // При нажатии на книгу в списке жанров, передаем пустую строку для название списка
            if (listName == null || listName.isEmpty()) {
                AnalyticsHelper.getInstance(it).trackTapBookFromGenreList("" + bookHubId)
            } else {
                AnalyticsHelper.getInstance(it).trackTapBookFromList("" + bookHubId, listName.toString())
            }
            // A null list name is sent as "", so null and empty names are tracked alike here.
            AnalyticsHelper.getInstance(it).trackOpen(bookHubId, position, listName?.toString() ?: "", null)
        }
    }

    override fun onTitleClick(type: Int, typeName: String) {
        val mainActivity = activity as? MainActivity
        mainActivity?.let {
            val b = Bundle()
            // Maps a block type to a list fragment class. Types 5 and 9 navigate to a MainActivity
            // screen and yield null, and unknown types also yield null, so none of these push a
            // fragment or track a full-list tap.
            val fragmentClass: Class<*>? = when (type) {
                3 -> RecommendBooksListFragment::class.java
                4 -> RecommendBooksListFragment::class.java
                5 -> {
                    it.navigateToScreen(MainActivity.Screen.POPULAR)
                    null
                }
                6 -> PopularBooksListFragment::class.java
                7 -> EditorsChoiceListFragment::class.java
                8 -> EditorsChoiceListFragment::class.java
                9 -> {
                    it.navigateToScreen(MainActivity.Screen.NEWEST)
                    null
                }
                10 -> NewBooksListFragment::class.java
                11 -> SoonInMarketBooksListForMainFragment::class.java
                else -> null
            }

            // Fills the arguments per type. For example, type 8 gives EditorsChoiceListFragment
            // with A_TYPE 2, while type 7 gives the same class with LitresApp.getATypeForApp().
            // Type 11 gets an empty bundle.
            fragmentClass?.let { frClass ->
                when (type) {
                    // Types 3 and 4 open the same fragment and differ only in the A_TYPE argument.
                    3, 4 ->
                        b.putInt("ARG_RECOMMEND_BOOKS_LIST_FRAGMENT_A_TYPE",
                            if (type == 3)
                                LitresApp.getATypeForApp()
                            else
                                2)
                    6 ->
                        b.putInt("ARG_POPULAR_BOOKS_LIST_FRAGMENT", 2)
                    7, 8 ->
                        b.putInt("ARG_EDITORS_CHOICE_LIST_FRAGMENT_A_TYPE",
                            if (type == 7)
                                LitresApp.getATypeForApp()
                            else
                                2)
                    10 ->
                        b.putInt("ARG_NEW_BOOKS_LIST_FRAGMENT_A_TYPE", 2)
                }

                AnalyticsHelper.getInstance(LitresApp.getInstance()).trackTapFullList(typeName)
                // Wraps the list fragment in a full-screen placeholder with a back icon and
                // typeName as its title.
                val placeholderFragment = FullScreenPlaceholderFragment.newInstance<FullScreenPlaceholderFragment>(
                    frClass, b, R.drawable.ic_ab_back, typeName)
                (activity as BaseActivity).pushFragment(placeholderFragment)
            }
        }
    }

    override fun onGenreClick(genre: Genre) {
        // Records two events for one tap. The activity is then cast to BaseActivity without a null
        // check.
        AnalyticsHelper.getInstance(activity).trackTapToAllBooksFromGenre(genre.title)
        AnalyticsHelper.getInstance(activity).trackTapMoreGenres()
        val fragment = GenreBooksFragment.newInstance(genre, LitresApp.getATypeForApp())
        (activity as BaseActivity).pushFragment(fragment)
    }

    override fun onMoreGenresClick(rootGenre: Genre) {
        val mainActivity = activity as? MainActivity
        mainActivity?.let {
            AnalyticsHelper.getInstance(it).trackTapToGenreFromGenres(rootGenre.title)
            // Unlike onGenreClick, this passes an extra argument of 0 to
            // GenreBooksFragment.newInstance.
            it.pushFragment(GenreBooksFragment.newInstance(rootGenre, LitresApp.getATypeForApp(), 0))
        }
    }

    override fun onLoadMoreGenresClick(visibleGenres: Int) {
        // Only forwards the number of genres currently shown to the presenter.
        mainStorePresenter.onMoreGenresClick(visibleGenres)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_store_main_tab, container, false)
        if (adapter == null) {
            // The host activity must implement OnAdapterInteractionListener, or this cast throws.
            // Because the adapter is reused, a recreated view shows the content it already holds.
            adapter = MainTabStoreAdapter(activity as LTBookListRecyclerAdapter.OnAdapterInteractionListener, this, this)
        }
        rootView?.findViewById<RecyclerView>(R.id.mainTabList)?.adapter = adapter
        rootView?.findViewById<RecyclerView>(R.id.mainTabList)?.layoutManager = LinearLayoutManager(activity)
        // Added on every view creation and removed in onDestroyView, so the decoration is never
        // stacked.
        rootView?.findViewById<RecyclerView>(R.id.mainTabList)?.addItemDecoration(bottomOffsetDecoration)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on each view creation, although the presenter is torn down only in onDestroy.
        mainStorePresenter.onCreate(this)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * False until the adapter exists and holds at least one item.
     */
    override fun getHasData(): Boolean = (adapter?.itemCount ?: 0) > 0

    override fun showMainBlocks(blocks: List<MainBlock>) {
        adapter?.setContent(blocks)
        // New main blocks end any pending story update, which makes story taps work again.
        storiesUpdateInProgress = false
    }

    override fun showGenresBlocks(offset: Int, genresBlocks: List<MainBlock.GenreBookList>) {
        adapter?.setGenresBooks(offset, genresBlocks)
    }

    override fun showSelectionsBlocks(selections: List<MainBlock>) {
        adapter?.setSelections(selections)
    }

    /**
     * Only shows the error view. hideLoadingError hides the progress and placeholder views as well
     * as the error view itself.
     */
    override fun showLoadingError(refresh: Boolean) {
        view?.findViewById<View>(R.id.mainTabConnectionError)?.visibility = View.VISIBLE
        // The retry listener is reinstalled on each call and passes the same refresh flag back to
        // the presenter.
        view?.findViewById<View>(R.id.errorRetryBtn)?.setOnClickListener { mainStorePresenter.onReloadClick(refresh) }
    }

    override fun clearStoriesFlag() {
        storiesUpdateInProgress = false
    }

    override fun hideLoadingError() {
        // Resets all three loading states at once, whichever API branch showLoading took.
        view?.findViewById<View>(R.id.mainTabConnectionError)?.visibility = View.GONE
        view?.findViewById<FrameLayout>(R.id.mainTabProgress)?.visibility = View.GONE
        view?.findViewById<View>(R.id.mainTabPlaceholder)?.visibility = View.GONE
    }

    override fun showLoading() {
        when {
            // Below Lollipop a progress frame is shown; on later versions the placeholder is shown
            // instead. Either way the list is hidden.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP -> {
                view?.findViewById<FrameLayout>(R.id.mainTabProgress)?.visibility = View.VISIBLE
                view?.findViewById<View>(R.id.mainTabPlaceholder)?.visibility = View.GONE
            }
            else -> {
                view?.findViewById<FrameLayout>(R.id.mainTabProgress)?.visibility = View.GONE
                view?.findViewById<View>(R.id.mainTabPlaceholder)?.visibility = View.VISIBLE
            }
        }
        view?.findViewById<RecyclerView>(R.id.mainTabList)?.visibility = View.GONE
    }

    /**
     * Each placeholder is shown and hidden on its own by view id, independent of the loading
     * state.
     */
    override fun showBannerPlaceholder() {
        view?.findViewById<View>(R.id.mainTabHeaderBannerPlaceholder)?.visibility = View.VISIBLE
    }

    override fun showMegafonBannerPlaceholder() {
        view?.findViewById<View>(R.id.mainTabMegafonBannerPlaceholder)?.visibility = View.VISIBLE
    }

    override fun showStoriesPlaceholder() {
        view?.findViewById<View>(R.id.mainTabStoriesPlaceholder)?.visibility = View.VISIBLE
    }

    override fun hideBannerPlaceholder() {
        view?.findViewById<View>(R.id.mainTabHeaderBannerPlaceholder)?.visibility = View.GONE
    }

    override fun hideMegafonBannerPlaceholder() {
        view?.findViewById<View>(R.id.mainTabMegafonBannerPlaceholder)?.visibility = View.GONE
    }

    override fun hideStoriesPlaceholder() {
        view?.findViewById<View>(R.id.mainTabStoriesPlaceholder)?.visibility = View.GONE
    }

    override fun updateStories(storiesBlock: MainBlock) {
        adapter?.updateStories(storiesBlock)
    }

    override fun hideLoading() {
        when {
            // Hides only the view that showLoading showed for the same API level, then reveals the
            // list.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP -> view?.findViewById<FrameLayout>(R.id.mainTabProgress)?.visibility = View.GONE
            else -> view?.findViewById<View>(R.id.mainTabPlaceholder)?.visibility = View.GONE
        }
        view?.findViewById<RecyclerView>(R.id.mainTabList)?.visibility = View.VISIBLE
    }

    override fun clearData() {
        adapter?.clear()
    }

    override fun onResume() {
        // Lets the adapter know the tab is visible again; onPause sends the matching false.
        adapter?.onVisibilityChanged(true)

        // The flag is still set only when returning from a launched story screen, so the presenter
        // is told the stories were viewed. The flag is then cleared in either case.
        if (storiesUpdateInProgress) {
            mainStorePresenter.onStoriesViewed()
        }
        storiesUpdateInProgress = false
        super.onResume()
    }

    override fun onPause() {
        adapter?.onVisibilityChanged(false)
        super.onPause()
    }

    override fun onDestroyView() {
        // Removes the shared decoration so the next onCreateView can add it again exactly once.
        view?.findViewById<RecyclerView>(R.id.mainTabList)?.removeItemDecoration(bottomOffsetDecoration)
        // The adapter outlives the view, so the list lets go of it before the view is dropped.
        view?.findViewById<RecyclerView>(R.id.mainTabList)?.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Releases the presenter together with the fragment rather than with its view.
        mainStorePresenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Adds an 8 dp bottom gap under the last item only, and zero offset everywhere else. For
     * example, with 5 items, position 4 gets 8 dp and positions 0 to 3 get none. With a single
     * item, position 0 is also the last, so the first branch wins and it gets 8 dp. A view without
     * an adapter position (-1) never matches and gets zero.
     */
    private class BottomOffsetDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            val itemCount = state.itemCount

            val adapterPosition = parent.getChildAdapterPosition(view)

            when {
                itemCount > 0 && adapterPosition == itemCount - 1 -> outRect.set(0, 0, 0, UiUtils.dpToPx(8f))
                itemCount > 0 && adapterPosition == 0 -> outRect.set(0, 0, 0, 0)
                else -> outRect.set(0, 0, 0, 0)
            }
        }
    }
}
