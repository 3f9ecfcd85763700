/*
 * Shows a grid of subgenres plus a tags block for a genre and turns item clicks into navigation.
 * The view model is built from SubGenresFragmentParams read out of the fragment arguments.
 * onViewCreated binds the layout and sets up the grid, then collects two view model flows. The
 * uiState flow switches between the loading, error and content views and fills the adapter. The
 * openGenreState flow carries click events back from the view model; each is handled by navigating
 * and then acknowledged with eventApplied. The binding only exists between onViewCreated and
 * onDestroyView.
 */
package ru.calvovel.android.genres.presentation.subgeners

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.baseui.activity.BaseActivity
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.domain.LocalListContentType
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.ui.GridSpacingItemDecoration
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.genres.R
import ru.calvovel.android.genres.databinding.FragmentSubgenresListBinding
import ru.calvovel.android.genres.presentation.subgeners.adapter.SubGenreListItem
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.genres.presentation.subgeners.adapter.SubgenreDelegateAdapter
import ru.calvovel.android.genres.presentation.subgeners.adapter.model.SubgenreDelegateAdapterItem
import ru.calvovel.android.genres.presentation.ui.fragments.GenreBooksFragment
import ru.calvovel.android.tags.GenreAndTagsItem
import ru.calvovel.android.tags.TagsAndGenresDelegateAdapter

internal class SubGenresListFragment : BaseFragment(R.layout.fragment_subgenres_list) {
    private var binding: FragmentSubgenresListBinding? = null

    /**
     * The view model is created on first access with params, whose getter throws when the
     * arguments lack them, so the fragment has to be created through newInstance.
     */
    internal val viewModel : SubGenreListViewModel by viewModel { parametersOf(params) }

    private val appNavigator: AppNavigator by inject()

    private val imageManager: ImageManager by inject()

    private val extraDependency: BaseNavigation by inject()

    /**
     * Held by the fragment rather than the view, so the same adapter is reattached after the view
     * is recreated; subgenre taps go straight to the view model, and tag taps go through the
     * listener object.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        CompositeAdapter.Builder()
            .add(SubgenreDelegateAdapter(imageManager, viewModel::checkAndOpenSubGenre))
            .add(
                TagsAndGenresDelegateAdapter(
                    SubGenresListFragmentAdapterClosure2x1(this@SubGenresListFragment)
                )
            )
            .build()
    }

    override fun onDestroyView() {
        // Detach the adapter before dropping the binding, because the adapter outlives the view.
        binding?.rvSubgenresList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSubgenresListBinding.bind(view).also {
            it.errorView.errorRetryBtn.setOnClickListener {
                viewModel.retry()
            }
            it.rvSubgenresList.layoutManager = LinearLayoutManager(requireContext())
            it.rvSubgenresList.adapter = adapter
            // Span count follows the display breakpoint: 2 on phones, 4 on tablets and 5 on
            // TABLET_10.
            val layoutManager = GridLayoutManager(
                it.rvSubgenresList.context,
                when (requireContext().getDisplayBreakpoint()) {
                    DisplayBreakpoint.PHONE -> 2
                    DisplayBreakpoint.TABLET -> 4
                    DisplayBreakpoint.TABLET_10 -> 5
                }
            ).apply {
                // View types are compared with the hashCode of the SubgenreDelegateAdapterItem
                // class, so subgenre cells take one span and everything else, such as the tags
                // block, fills the row. On a phone with 2 spans, two subgenres sit side by side
                // and the tags block spans both.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val type = it.rvSubgenresList.adapter?.getItemViewType(position)
                        return when(type) {
                            SubgenreDelegateAdapterItem::class.java.hashCode() -> 1
                            else -> spanCount
                        }
                    }
                }
            }
            it.rvSubgenresList.layoutManager = layoutManager
            // The spacing applies to the subgenre view type passed in the last argument, and the
            // last dimension is 28dp on tablets and 12dp otherwise.
            it.rvSubgenresList.addItemDecoration(
                GridSpacingItemDecoration(
                    layoutManager,
                    8.dpToPx(),
                    16.dpToPx(),
                    12.dpToPx(),
                    (if (requireContext().isTablet()) 28 else 12).dpToPx(),
                    listOf(SubgenreDelegateAdapterItem::class.java.hashCode())
                )
            )
        }

        // Collection runs only while the view lifecycle is at least STARTED, which is what
        // binding!! relies on, since binding is cleared in onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { uiState ->
                    with(binding!!) {
                        // Each view is visible only for its matching state; outside Content the
                        // adapter keeps its last list, just hidden.
                        loadView.loadView.isVisible = uiState is SubGenresListUiState.Loading
                        errorView.errorView.isVisible = uiState is SubGenresListUiState.Error
                        rvSubgenresList.isVisible = uiState is SubGenresListUiState.Content
                        if (uiState is SubGenresListUiState.Content) {
                            // Each list entry is mapped to adapter items and then flattened.
                            // SubGenres becomes one cell per genre, and Tags becomes a single
                            // GenreAndTagsItem with an empty genre list. For example, SubGenres
                            // with 3 genres followed by Tags gives 4 items: three one-span cells
                            // and one full-width block.
                            adapter.submitList(uiState.subgenres.map {
                                when (it) {
                                    is SubGenreListItem.SubGenres -> {
                                        it.list.map { genre -> SubgenreDelegateAdapterItem(genre) }
                                    }
                                    is SubGenreListItem.Tags -> listOf(
                                        GenreAndTagsItem(
                                            ru.calvovel.android.strings.R.string.genres_and_tags_title,
                                            listOf(),
                                            it.tags
                                        )
                                    )
                                }
                            }.flatten())
                        }
                    }
                }
        }
        // Null values mean no pending event and are skipped; non-null events come from clicks
        // routed through the view model.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.openGenreState
                .filterNotNull()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { subGenreEvent ->
                when(val event = subGenreEvent.event) {
                    is SubGenresListEvent.OpenSubGenre -> {
                        val subGenre = event.subGenre
                        val genreViewTab = event.genreViewTab
                        val subgenreList = event.subgenreList
                        // A subgenre without children opens its art list by URL. One with children
                        // pushes a GenreBooksFragment that reuses this screen's aType and
                        // requiredParams, which happens only when the host activity is a
                        // BaseActivity.
                        if (!subGenre.hasChildren) {
                            appNavigator.openFoundationList(
                                url = ArtListUrlData.GenreArtsUrl(subGenre.baseArtListUrl),
                                title = subGenre.title,
                                listName = null,
                                contentType = LocalListContentType.GenreArts(
                                    genreName = subGenre.title,
                                    genreId = subGenre.id
                                )
                            )
                        } else {
                            val fragment = GenreBooksFragment.newInstance(
                                subGenre.id,
                                params.aType,
                                genreViewTab,
                                subgenreList,
                                params.requiredParams,
                                subGenre.title,
                                listOf(),
                                null
                            )
                            (activity as? BaseActivity)?.pushFragment(fragment)
                        }
                    }

                    is SubGenresListEvent.OpenTag -> {
                        // Tag taps from the tags block arrive here and open that tag with Catalog
                        // as the source.
                        appNavigator.openTagFragment(
                            tag = event.tag,
                            sourceInternal = SourceInternal.Catalog
                        )
                    }

                    is SubGenresListEvent.OpenPopularTags -> {
                        appNavigator.openPopularTagsFragment()
                    }
                }
                    // Called after every event type, once its navigation has been started, so the
                    // view model can mark the event as handled.
                    viewModel.eventApplied()
            }
        }
    }

    /**
     * Read from the arguments on each access. API 33 and later use the typed getParcelable, older
     * versions use the deprecated one, and a missing bundle or entry throws IllegalStateException.
     */
    private val params: SubGenresFragmentParams
        get() {
            val arguments = arguments
            if (arguments != null) {
                val parcelable: SubGenresFragmentParams? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments.getParcelable(PARAMS_KEY, SubGenresFragmentParams::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        arguments.getParcelable(PARAMS_KEY)
                    }
                if (parcelable != null) {
                    return parcelable
                }
            }
            throw IllegalStateException("No arguments")
        }

    companion object {
        /**
         * Inside the companion, this is the companion object, so the prefix is the companion's
         * simple name; the same key is used for writing and reading.
         */
        private val PARAMS_KEY = this::class.java.simpleName + ".extras.params"

        fun newInstance(params: SubGenresFragmentParams): SubGenresListFragment =
            SubGenresListFragment().apply {
                arguments = bundleOf(PARAMS_KEY to params)
            }

        /**
         * Convenience overload that packs the separate values into SubGenresFragmentParams.
         */
        fun newInstance(
            genreId: Long,
            aType: Int,
            subgenreList: List<GenreDomain>,
            requiredParams: Map<String, List<String>>,
        ) = newInstance(
            SubGenresFragmentParams(
                genreId = genreId,
                aType = aType,
                subgenreList = subgenreList,
                requiredParams = requiredParams,
            )
        )
    }
}
