/*
 * Shows the profile's per-genre statistics screen. Each GenreStatisticUiState from the view model
 * is turned into the visibility of four views: a loading overlay, an error block with retry, an
 * empty-state block and the list. The same GenreStatisticViewModel serves as both adapter
 * listeners, so card taps and load-more taps go back into it. The view binding lives only between
 * onViewCreated and onDestroyView, and state collection starts before initData is requested.
 */
package ru.calvovel.android.profile.presentation.profilestatistic

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.calvovel.android.book.url.generator.ResourceUrlGenerator
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.profile.R
import ru.calvovel.android.profile.databinding.FragmentProfileStatisticsBinding

class ProfileStatisticFragment : BaseFragment(R.layout.fragment_profile_statistics) {
    /**
     * This is set in onViewCreated and cleared in onDestroyView. Every binding!! below assumes the
     * view is still alive.
     */
    private var binding: FragmentProfileStatisticsBinding? = null
    private val viewModel by viewModel<GenreStatisticViewModel>()
    private val resourceUrlGenerator by inject<ResourceUrlGenerator>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentProfileStatisticsBinding.bind(view)
        // The view model is passed twice, once as GenreCardListener and once as LoadMoreListener.
        val genreStatisticsAdapter =
            ProfileStatisticAdapter(resourceUrlGenerator, viewModel, viewModel)

        binding!!.rvProfileStatistics.apply {
            layoutManager = LinearLayoutManager(this@ProfileStatisticFragment.context, LinearLayoutManager.VERTICAL, false)
        }
        binding!!.rvProfileStatistics.adapter = genreStatisticsAdapter

        // Retry repeats the same initData call that onViewCreated makes at its end.
        binding!!.btnStatisticErrorRetry.setOnClickListener {
            viewModel.initData()
        }

        binding!!.llStatisticEmptyView.tvStatisticEmptyStateChooseBooks.setOnClickListener {
            // The empty state's choose-books action pops this screen off the navigation back
            // stack.
            findNavController().popBackStack()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view lifecycle and runs only while it is at least STARTED.
            // collectLatest cancels handling of a state when a newer one arrives.
            viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { uiState ->
                    when (uiState) {
                        is GenreStatisticUiState.Loading -> {
                            binding!!.flLoadView.visibility = View.VISIBLE
                            binding!!.llStatisticError.visibility = View.GONE
                            binding!!.llStatisticEmptyView.llStatisticEmptyView.visibility =
                                View.GONE
                            // The list stays visible while loading and on error, so items from an
                            // earlier Success remain shown alongside those views.
                            binding!!.rvProfileStatistics.visibility = View.VISIBLE
                        }

                        is GenreStatisticUiState.Error -> {
                            binding!!.flLoadView.visibility = View.GONE
                            binding!!.llStatisticError.visibility = View.VISIBLE
                            binding!!.llStatisticEmptyView.llStatisticEmptyView.visibility =
                                View.GONE
                            binding!!.rvProfileStatistics.visibility = View.VISIBLE
                        }

                        is GenreStatisticUiState.Empty -> {
                            binding!!.flLoadView.visibility = View.GONE
                            binding!!.llStatisticError.visibility = View.GONE
                            binding!!.llStatisticEmptyView.llStatisticEmptyView.visibility =
                                View.VISIBLE
                            // Empty is the only state that hides the list.
                            binding!!.rvProfileStatistics.visibility = View.GONE
                        }

                        is GenreStatisticUiState.Success -> {
                            // Only Success changes the list contents. submitList diffs the new
                            // items against the current ones with ProfileStatisticDiffCallback.
                            genreStatisticsAdapter.submitList(uiState.statistItems)
                            binding!!.flLoadView.visibility = View.GONE
                            binding!!.llStatisticError.visibility = View.GONE
                            binding!!.llStatisticEmptyView.llStatisticEmptyView.visibility =
                                View.GONE
                            binding!!.rvProfileStatistics.visibility = View.VISIBLE
                        }
                    }
                }
        }

        // Loading is requested each time the view is created, including when the view is recreated
        // after the fragment returns from the back stack.
        viewModel.initData()
    }

    override fun onDestroyView() {
        // The binding is dropped before super so the fragment keeps no reference to the destroyed
        // view hierarchy.
        binding = null
        super.onDestroyView()
    }
}
