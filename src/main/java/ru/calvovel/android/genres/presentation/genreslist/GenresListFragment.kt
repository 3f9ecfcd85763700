/*
 * Shows the genres catalog screen: a RecyclerView whose adapter forwards clicks and scrolls to
 * GenresListViewModel, and two view-model flows collected while the view lifecycle is at least
 * STARTED. The uiState flow switches between the loading, error and list views and feeds the
 * adapter. The eventState flow carries navigation events, and each one is acknowledged with
 * eventApplied after the navigator handles it. Genres load on the first resume, and the error
 * view's button retries the load.
 */
package ru.calvovel.android.genres.presentation.genreslist

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.genres.R
import ru.calvovel.android.genres.databinding.FragmentGenresBinding
import ru.calvovel.android.genres.presentation.genreslist.adapter.GenresListAdapter

class GenresListFragment : BaseFragment(R.layout.fragment_genres) {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment holds no views between
     * view destruction and recreation.
     */
    private var binding: FragmentGenresBinding? = null

    private val viewModel: GenresListViewModel by viewModel()
    private val navigator: AppNavigator by inject()
    private val bookCoverUrlGenerator: BookCoverUrlGenerator by inject()
    private val imageManager: ImageManager by inject()

    /**
     * Belongs to the fragment instance rather than the view, so showGenres runs on the first
     * onResume only, even when the view is recreated.
     */
    private var needsGenresLoad = true
    /**
     * Lives as long as the fragment and is reused by every recreated view; NONE skips locking, so
     * it must be first touched on the main thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        GenresListAdapter(
            bookCoverUrlGenerator = bookCoverUrlGenerator,
            imageManager = imageManager,
            onGenreTitleClick = { genre -> viewModel.checkAndOpenSubGenre(genre, true) },
            onGenreScrolled = { genre -> viewModel.trackScrolled(genre.id) },
            onSubGenreClick = { genre -> viewModel.checkAndOpenSubGenre(genre, false) },
            onTagClick = GenresListFragmentAdapterClosure2x1(
                1,
                viewModel,
                GenresListViewModel::class.java,
                "tagClicked",
                "tagClicked(Lru/calvovel/android/core/models/tags/TagModel;)V",
                0,
            ),
            onPopularTagsClick = GenresListFragmentAdapterClosure2x2(
                0,
                viewModel,
                GenresListViewModel::class.java,
                "showPopularTags",
                "showPopularTags()V",
                0,
            ),
            // The tags block of this screen shows tags only; a genre chip there does nothing.
            onGenreClick = {},
            onAuthorClick = GenresListFragmentAdapterClosure2x3(
                1,
                viewModel,
                GenresListViewModel::class.java,
                "authorClicked",
                "authorClicked(Lru/calvovel/android/shared/author/presentation/AuthorAdapterItem;)V",
                0,
            ),
        )
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it here drops the RecyclerView's
        // registration with it before the binding is released.
        binding?.genresList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (needsGenresLoad) {
            viewModel.showGenres()
            needsGenresLoad = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentGenresBinding.bind(view).apply {
            errorView.errorRetryBtn.setOnClickListener {
                viewModel.showGenres()
            }

            genresList.layoutManager = LinearLayoutManager(requireContext())
            genresList.adapter = adapter
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { state ->
                    with(binding!!) {
                        // All three flags come from the same state, so at most one of loading,
                        // error and list is visible after each emission.
                        loadView.loadView.isVisible = state is GenresListUiState.Loading
                        errorView.errorView.isVisible = state is GenresListUiState.Error
                        genresList.isVisible = state is GenresListUiState.Content

                        if (state is GenresListUiState.Content) {
                            // Other states leave the last submitted list in the adapter, hidden
                            // until Content arrives again.
                            adapter.submitList(state.genres)
                        }
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventState
                .filterNotNull()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    when (val action = it.event) {
                        is GenresListEvent.OpenGenre -> {
                            navigator.openGenreFragment(action.subGenre, action.genreViewTab)
                        }
                        is GenresListEvent.OpenTag -> {
                            navigator.openTagFragment(
                                action.tag,
                                sourceInternal = SourceInternal.Catalog
                            )
                        }
                        is GenresListEvent.OpenPopularTags -> {
                            navigator.openPopularTagsFragment()
                        }
                        is GenresListEvent.OpenAuthor -> {
                            // The navigator takes the author id as a string.
                            navigator.openAuthorFragment(action.author.authorShortDomain.id.toString())
                        }
                    }
                    // Runs after every branch, so each delivered event is acknowledged only after
                    // navigation has been requested.
                    viewModel.eventApplied()
                }
        }

        // Unlike showGenres, this runs on every view creation, including recreations after the
        // first load.
        viewModel.sendGenreListViewEvent()
    }
}
