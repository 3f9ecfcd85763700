/*
 * Renders a reading-goal screen: a list fed by the view model's UI state, a call-to-action block
 * that offers either to continue the current book or to find books, and a mini art block whose
 * visibility is derived from that state. onCreateView inflates the binding and onDestroyView
 * clears it, so views exist only between those two calls. onViewCreated attaches the adapter and
 * registers several collectors of uiStateFlow, each bound to the view lifecycle owner. onResume
 * asks the view model for main screen data, and a screenshot helper built from the binding and
 * Koin receives the goal progress on every state emission.
 */
package ru.calvovel.android.selvenix.presentation.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.image.ImageAnimation
import ru.calvovel.android.commons.image.ImageLoaderListener
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.extentions.observeHistory
import ru.calvovel.android.core.helpers.MiniPlayerPlayable
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.selvenix.databinding.FragmentSelveNixBinding
import ru.calvovel.android.selvenix.presentation.ui.adapter.SelveNixAdapterFactory
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.binder.GoalAchieveViewHolderBinder
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.factory.GoalAchieveViewHolderFactory
import ru.calvovel.android.selvenix.presentation.viewmodel.SelveNixViewModel
import ru.calvovel.android.strings.R

class SelveNixFragment : BaseFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView. Every read goes through requireNotNull or
     * !!, so touching it outside that window throws.
     */
    internal var binding: FragmentSelveNixBinding? = null

    /**
     * Koin scope obtained through fragmentScope for this fragment.
     */
    override val scope: Scope by fragmentScope()

    /**
     * Built once on first read, with no synchronization. The lambda reads screenshotHelper only
     * when invoked, so it builds a helper from the binding current at that moment and throws if
     * the view has been destroyed.
     */
    private val adapter: CompositeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SelveNixAdapterFactory.create(this) { screenshotHelper.sendImage(requireActivity()) }
    }

    internal val viewModel: SelveNixViewModel by viewModel()

    private val imageManager: ImageManager by inject()

    companion object {
        fun newInstance(): SelveNixFragment = SelveNixFragment()
    }

    /**
     * The mini art block's visibility, read from each UI state.
     */
    private fun Flow<SelveNixViewModel.UIState>.miniArtBlockIsolate(): Flow<Boolean> = MiniArtBlockVisibleFlow(this)

    /**
     * The collector is handed the fragment and receives only the deduplicated visibility values
     * produced by the chain in onViewCreated.
     */
    private fun miniArtBlockCollector(): FlowCollector<Boolean> = MiniArtBlockVisibilityCollector(this)

    /**
     * A getter, not a stored value: each read constructs a new ScreenshotHelper from the binding's
     * screenshotHelper view and three Koin lookups, two of them chosen by named qualifiers. It
     * throws when binding is null.
     */
    internal val screenshotHelper: ScreenshotHelper
        get() = with(requireNotNull(binding)) {
            ScreenshotHelper(
                this.screenshotHelper,
                getKoin().get<GoalAchieveViewHolderBinder>(named("GOAL_ACHIEVED_FACTORY_BINDER_KEY")),
                getKoin().get<GoalAchieveViewHolderFactory>(named("GOAL_ACHIEVED_FACTORY_FACTORY_KEY")),
                getKoin().get<AppConfigurationProvider>()
            )
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSelveNixBinding.inflate(inflater, container, false)
        // binding was assigned just above, so this returns the root of the layout that was
        // inflated.
        return binding!!.selveNixFragmentRoot
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference after the view is destroyed, so the fragment does not keep the old
        // view hierarchy.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the data is requested again whenever the
        // user returns to the screen.
        viewModel.requestMainScreenData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireNotNull(binding)) {
            rwSelveNix.adapter = adapter
            // The mini player observer that follows is registered only when the host activity
            // implements MiniPlayerPlayable. Otherwise the safe cast yields null and nothing
            // toggles clCallToAction here.
            toolbarSelveNix.setNavigationOnClickListener { requireActivity().onBackPressed() }
            (requireActivity() as? MiniPlayerPlayable)
                ?.miniPlayerVisibleFlow
                ?.observeHistory(viewLifecycleOwner) { history ->
                    // The call-to-action block is hidden while the mini player is shown
                    requireNotNull(binding).clCallToAction.visibility =
                        if (history.current != null && history.current != false) View.GONE else View.VISIBLE
                }
            // Each state is reduced to a Boolean, and distinctUntilChanged lets the collector run
            // only when that value flips. For example, true, true, false triggers two calls.
            viewModel
                .uiStateFlow
                .miniArtBlockIsolate()
                .distinctUntilChanged()
                .observe(viewLifecycleOwner, Lifecycle.State.STARTED, miniArtBlockCollector())
            // The call-to-action block is rebuilt only when bookInfo changes by equals. A state
            // that changes only the list does not reload the cover or reset the click listeners.
            viewModel
                .uiStateFlow
                .map { it.bookInfo }
                .distinctUntilChanged()
                .observe(viewLifecycleOwner, Lifecycle.State.STARTED) { book ->
                    prepareCallToActionUi(book)
                }
            // Called after the collectors are registered, and again each time the view is
            // recreated.
            viewModel.onCreate()
            // Receives every emission unfiltered. Each one reads screenshotHelper, which
            // constructs a new helper before pushing the year's progress and achieved books.
            viewModel.uiStateFlow.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { result ->
                this@SelveNixFragment.screenshotHelper.setupUi(
                    result.goalAchieveProgressPerYear,
                    result.year,
                    result.listOfAchievedBooks
                )
                adapter.submitList(result.list)
            }
        }
    }

    /**
     * A non-null book shows the cover, title, author and keep button, whose text depends on
     * isAnyAudio, and hides find-books. Null reverses this, and find-books opens the popular list.
     */
    private fun prepareCallToActionUi(bookDomain: BookInfoDomain?) {
        with(requireNotNull(binding)) {
            if (bookDomain != null) {
                val buttonText = if (bookDomain.isAnyAudio) {
                    resources.getString(R.string.read_goal_keep_listening_button_text)
                } else {
                    resources.getString(R.string.read_goal_keep_reading_button_text)
                }
                ivSelveNixCallToActionBookCover.isVisible = true
                tvSelveNixCallToActionArtTitle.isVisible = true
                tvSelveNixCallToActionArtTitle.isSelected = true
                tvSelveNixCallToActionArtAuthor.isVisible = true
                btnSelveNixKeepReading.text = buttonText
                btnSelveNixKeepReading.isVisible = true
                btnSelveNixFindBooks.isVisible = false
                tvSelveNixCallToActionArtTitle.text = bookDomain.title
                tvSelveNixCallToActionArtAuthor.text = bookDomain.authors
                // The listener captures this particular book and is replaced each time a different
                // book arrives.
                btnSelveNixKeepReading.setOnClickListener {
                    viewModel.openBook(bookDomain)
                }
                // The cover view changes only in onResourceReady, so a failed or cleared load
                // leaves whatever drawable it already had.
                imageManager
                    .loadAsync(bookDomain.coverUrl, this@SelveNixFragment)
                    .fitCenter()
                    .transition(ImageAnimation.CrossFadeAnimation)
                    .into(object : ImageLoaderListener {
                        override fun onLoadStarted() = Unit
                        // A null bitmap is ignored. Otherwise the bitmap is wrapped in a rounded
                        // drawable whose radius comes from a dimension resource, and binding is
                        // read again at callback time.
                        override fun onResourceReady(resource: Bitmap?) =
                            if (resource != null) {
                                val corner = resources.getDimension(
                                    ru.calvovel.android.selvenix.R.dimen.call_to_action_book_card_cover_corner_radius
                                )
                                val bitmapDrawable = RoundedBitmapDrawableFactory.create(resources, resource)
                                    .apply { cornerRadius = corner }
                                requireNotNull(binding).ivSelveNixCallToActionBookCover.setImageDrawable(bitmapDrawable)
                            } else {
                                Unit
                            }

                        override fun onLoadCleared() = Unit
                        override fun onLoadFailed() = Unit
                    })
            } else {
                // These views are only hidden, so the cover view keeps its last image if a book
                // appears again before a new load finishes.
                ivSelveNixCallToActionBookCover.isVisible = false
                tvSelveNixCallToActionArtTitle.isVisible = false
                tvSelveNixCallToActionArtAuthor.isVisible = false
                btnSelveNixKeepReading.isVisible = false
                btnSelveNixFindBooks.isVisible = true
                btnSelveNixFindBooks.setOnClickListener {
                    viewModel.openPopular()
                }
            }
        }
    }
}
