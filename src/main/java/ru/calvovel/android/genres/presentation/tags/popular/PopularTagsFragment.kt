/*
 * Shows a refreshable, endlessly scrolling list of popular tags with their books, and sends taps,
 * paging and retries to PopularTagsViewModel. onViewCreated binds the layout, wires the list,
 * swipe-to-refresh and retry button to the view model, then starts two collectors tied to the view
 * lifecycle. uiState feeds applyState, which switches between full-screen loading or error views
 * and the list, and reports failures over existing content in a snackbar. eventState feeds
 * applyEvent, which navigates through AppNavigator and then calls eventApplied.
 */
package ru.calvovel.android.genres.presentation.tags.popular

import android.os.Bundle
import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.commons.baseui.events.UiStateEvent
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.databinding.LoadingViewBinding
import ru.calvovel.android.commons.databinding.NoConnectionViewBinding
import ru.calvovel.android.commons.views.recycler.listeners.RecyclerEndlessScrollListener
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.ui.LinearSpacingItemDecoration
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.genres.R
import ru.calvovel.android.genres.databinding.FragmentTagsPopularBinding
import ru.calvovel.android.genres.presentation.tags.popular.adapter.PopularBooksAdapter
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.slider.SliderDependencyProvider

class PopularTagsFragment: BaseFragment(R.layout.fragment_tags_popular) {
    // Read by the Java click listener, hence the plain getter name.
    @get:JvmName("getViewModel")
    internal val viewModel: PopularTagsViewModel by viewModel()
    private val sliderDependencyProvider: SliderDependencyProvider by inject()
    private val navigator: AppNavigator by inject()

    /**
     * Non-null only between onViewCreated and onDestroyView; applyState dereferences these with
     * !!, which holds because its collector runs in the view lifecycle scope and stops before the
     * view is destroyed.
     */
    private var binding: FragmentTagsPopularBinding? = null
    private var errorBinding: NoConnectionViewBinding? = null
    private var loadingBinding: LoadingViewBinding? = null

    /**
     * Built on first access in onViewCreated, which needs an attached context; it lives on the
     * fragment rather than the view, so the same adapter is reattached when the view is recreated.
     */
    private val popularBooksAdapter:
            PopularBooksAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PopularBooksAdapter(
            preloadTextSize = requireContext().resources.getDimension(R.dimen.genre_records_text).toInt(),
            bookClicked = viewModel::bookClicked,
            tagClicked = viewModel::tagClicked,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        errorBinding = null
        loadingBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTagsPopularBinding.bind(view).also { binding = it }.apply {
            errorBinding = errorView
            loadingBinding = loadView
            // The navigation icon finishes the whole hosting activity, not just this fragment.
            toolbar.setNavigationOnClickListener { requireActivity().finish() }
            recyclerView.run {
                val layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                this.layoutManager = layoutManager
                adapter = popularBooksAdapter
                // Paging is driven by scrolling through viewModel.loadMore, the same call the
                // full-screen retry button makes.
                addOnScrollListener(RecyclerEndlessScrollListener(viewModel::loadMore))
                val spacing = resources.getDimension(ru.calvovel.android.slider.R.dimen.minibook_between_item_margin).toInt()
                val edges = resources.getDimension(ru.calvovel.android.slider.R.dimen.minibook_before_and_after_margin).toInt()
                addItemDecoration(LinearSpacingItemDecoration(layoutManager, spacing, edges))
            }
            swipeToRefreshLayout.run {
                setColorSchemeColors(resolveColorInt(context, com.google.android.material.R.attr.colorSecondary))
                setOnRefreshListener { viewModel.refresh() }
            }
            // Retry from the full-screen no-connection view calls loadMore, not refresh.
            errorBinding!!.errorRetryBtn.setOnClickListener { viewModel.loadMore() }
            // flowWithLifecycle pauses collection while the view is below STARTED and resumes it
            // afterwards, so states are not applied to a hidden view.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.uiState
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect(::applyState)
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // A null eventState means no event is pending, so it is dropped before collecting.
                viewModel.eventState
                    .filterNotNull()
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect(::applyEvent)
            }
        }
    }

    private fun applyEvent(event: UiStateEvent<PopularTagsEvent>) {
        // OpenTag opens the tag screen; OpenBook opens the book card with shouldOpen false and
        // openFrom built from the tag title, e.g. a tag titled Fantasy gives slider_Fantasy.
        when (val popularTagsEvent = event.event) {
            is PopularTagsEvent.OpenTag -> navigator.openTagFragment(popularTagsEvent.tag, sourceInternal = SourceInternal.Catalog)
            is PopularTagsEvent.OpenBook -> navigator.openBookCardFragment(
                bookId = popularTagsEvent.artSliderTileItem.hubId,
                shouldOpen = false,
                isAudio = popularTagsEvent.artSliderTileItem.isAudio,
                isAnyPodcast = popularTagsEvent.artSliderTileItem.isAnyPodcast,
                openFrom = "slider_%s".format(popularTagsEvent.tagModel.title),
                sourceInternal = SourceInternal.Catalog,
            )
        }
        // Acknowledges each event to the view model once navigation has been requested.
        viewModel.eventApplied()
    }

    private fun applyState(state: PopularTagsUiState) {
        // With no content the list is hidden and state is shown full-screen: the error view only
        // for NoConnection, the loader whenever a loading type is set; an HttpFailure with empty
        // content shows neither error view nor snackbar.
        if (state.content.isEmpty()) {
            binding!!.swipeToRefreshLayout.visibility = View.GONE
            errorBinding!!.root.visibility = if (state.failure is NetworkFailure.NoConnection) View.VISIBLE else View.GONE
            loadingBinding!!.root.visibility = if (state.loadingType == null) View.GONE else View.VISIBLE
        } else {
            binding!!.swipeToRefreshLayout.visibility = View.VISIBLE
            errorBinding!!.root.visibility = View.GONE
            loadingBinding!!.root.visibility = View.GONE
            // With content on screen a failure becomes an indefinite snackbar over the list; every
            // state emission carrying a failure shows a new one.
            state.failure?.let { failure ->
                val isNestedContent = state.content.any { it.books.isEmpty() }
                val colorError = resolveColorInt(requireContext(), androidx.appcompat.R.attr.colorError)
                val colorOnError = resolveColorInt(requireContext(), com.google.android.material.R.attr.colorOnError)
                Snackbar.make(
                    binding!!.root,
                    getString(
                        when (failure) {
                            is NetworkFailure.NoConnection -> ru.calvovel.android.strings.R.string.internet_not_available
                            is NetworkFailure.HttpFailure -> ru.calvovel.android.strings.R.string.something_wrong
                        },
                    ),
                    Snackbar.LENGTH_INDEFINITE,
                )
                    .setBackgroundTint(colorError)
                    .setAction(
                        ru.calvovel.android.strings.R.string.book_list_error_retry_btn.let(this::getString),
                        PopularTagsClickListener(isNestedContent, this),
                    )
                    .setTextColor(colorOnError)
                    .setActionTextColor(colorOnError)
                    .show()
            }
        }
        // The spinner runs only for the Refreshing loading type; any other type, or null, stops
        // it.
        binding!!.swipeToRefreshLayout.isRefreshing = state.loadingType == PopularTagsState.LoadingType.Refreshing
        // Submitted in both branches, so an empty state also empties the adapter.
        popularBooksAdapter.submitList(state.content)
    }
}
