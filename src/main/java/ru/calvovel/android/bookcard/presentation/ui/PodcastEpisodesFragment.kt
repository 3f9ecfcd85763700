/*
 * Shows a podcast's episodes as a paged RecyclerView. One CompositeAdapter is built lazily and
 * kept for the fragment's lifetime. It mixes episode rows, shimmer placeholders and a
 * loading-error footer, and the view model listens to the episode rows and their item clicks. Each
 * new view attaches that adapter, asks for the next page when the list is scrolled to its end, and
 * renders every uiState while the view is at least STARTED. Purchase events are subscribed only
 * between onResume and onPause.
 */
package ru.calvovel.android.bookcard.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.databinding.FragmentEpisodesBinding
import ru.calvovel.android.bookcard.presentation.PodcastEpisodesViewModel
import ru.calvovel.android.bookcard.presentation.ui.recycler.episodes.EpisodesAdapter
import ru.calvovel.android.bookcard.presentation.ui.recycler.shimmer.episode.EpisodeShimmerAdapter
import ru.calvovel.android.errorblock.LoadingErrorListFooterAdapter
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.commons.views.recycler.listeners.RecyclerEndlessScrollListener
import ru.calvovel.android.core.extentions.observe
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PodcastEpisodesFragment : BaseFragment(R.layout.fragment_episodes) {
    private val viewModel: PodcastEpisodesViewModel by viewModel()
    private val imageManager: ImageManager by inject()
    private val adapter: CompositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(
                EpisodesAdapter(
                    listener = viewModel,
                    imageManager = imageManager,
                    genericBookItemClickListener = viewModel
                )
            )
            .add(EpisodeShimmerAdapter())
            .add(LoadingErrorListFooterAdapter(viewModel::loadMore))
            .build()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to let the old RecyclerView go
        // rather than stay tied to the cached adapter.
        view?.let { FragmentEpisodesBinding.bind(it).rvEpisodes.adapter = null }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so each resume adds one subscription and each pause removes it.
        viewModel.unsubscribeFromPurchaseEvents()
    }

    override fun onResume() {
        super.onResume()
        viewModel.subscribeToPurchaseEvents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentEpisodesBinding.bind(view)
        binding.rvEpisodes.adapter = adapter
        // Requests the next page when the list is scrolled to its end
        binding.rvEpisodes.addOnScrollListener(
            RecyclerEndlessScrollListener {
                viewModel.loadMore()
            }
        )

        // Each state's content replaces the adapter's list, and nothing is collected while the
        // view is below STARTED.
        viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { pageState ->
            adapter.submitList(pageState.content)
        }
    }

    companion object {
        fun getArguments(podcastId: Long, podcastName: String): Bundle {
            // The keys are plain strings, so whatever reads this Bundle must spell them the same
            // way.
            return bundleOf(
                "PodcastEpisodesViewModel.podcastId" to podcastId,
                "PodcastEpisodesViewModel.podcastName" to podcastName
            )
        }
    }
}
