/*
 * Shows a book's quotes in a RecyclerView and switches between a progress bar, an error container
 * with a retry button, and the list, following the view model's UI state. The binding is created
 * in onViewCreated and cleared in onDestroyView. The adapter stays with the fragment and is
 * attached to each new view. Scrolling calls loadMoreQuotes, and like/dislike events become a
 * fragment result.
 */
package ru.calvovel.android.bookcard.presentation.ui.quotes

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.databinding.FragmentQuotesListBinding
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.views.recycler.listeners.RecyclerEndlessScrollListener
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible

class QuotesListFragment : BaseFragment(R.layout.fragment_quotes_list) {

    /**
     * JvmName fixes the getter's JVM name, which Kotlin would otherwise mangle because the
     * property is internal.
     */
    @get:JvmName("getViewModel")
    internal val viewModel by viewModel<QuotesListViewModel>()

    private var _binding: FragmentQuotesListBinding? = null

    // Only valid between onViewCreated and onDestroyView
    internal val binding: FragmentQuotesListBinding
        /**
         * The !! throws if this is read while _binding is null, for example after onDestroyView.
         */
        @JvmName("getBinding") get() = _binding!!

    /**
     * The adapter is built once on first access and kept when the view is recreated, so the same
     * instance is attached to each new RecyclerView. NONE skips locking because it is only touched
     * from lifecycle and UI callbacks.
     */
    private val adapter: CompositeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CompositeAdapter().apply { addDelegate(StateFullQuotesAdapter(viewModel.accept)) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the destroyed RecyclerView drop its reference to the
        // longer-lived adapter. This must run before _binding is cleared, because binding would
        // then throw.
        binding.rvQuotes.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentQuotesListBinding.bind(view)
        binding.apply {
            rvQuotes.adapter = adapter
            rvQuotes.addOnScrollListener(
                RecyclerEndlessScrollListener(
                    viewModel::loadMoreQuotes
                )
            )
            llServerErrorContainer.btnRetry.setOnClickListener {
                viewModel.retryLoadingQuotes()
            }
        }

        // Each state shows exactly one of the error container, the list and the progress bar, and
        // hides the other two.
        viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { state ->
            when (state) {
                is QuotesListUiState.Loading -> {
                    binding.llServerErrorContainer.llServerErrorContainer.gone()
                    binding.rvQuotes.gone()
                    binding.progressBar.visible()
                }
                is QuotesListUiState.Error -> {
                    binding.llServerErrorContainer.llServerErrorContainer.visible()
                    binding.rvQuotes.gone()
                    binding.progressBar.gone()
                }
                is QuotesListUiState.Data -> {
                    binding.rvQuotes.visible()
                    binding.llServerErrorContainer.llServerErrorContainer.gone()
                    binding.progressBar.gone()

                    adapter.apply {
                        submitList(
                            state.content,
                            QuotesScrollRunnable(
                                state,
                                this@QuotesListFragment
                            )
                        )
                    }
                }
            }
        }

        viewModel.events.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { event ->
            when (event) {
                is SetLikeDislikeActionHappenedResult -> {
                    // The same string is both the result key and the bundle key. If the fragment
                    // has no activity, no result is sent.
                    activity?.supportFragmentManager?.setFragmentResult(
                        "ReviewsListsFragment.LIKE_DISLIKE_QUOTE_RESULT",
                        bundleOf(
                            "ReviewsListsFragment.LIKE_DISLIKE_QUOTE_RESULT" to true
                        )
                    )
                }
            }
        }
    }

    companion object {
        val SOURCE_INTERNAL_ARG_KEY = "QuotesListFragment_source_internal_arg_key"

        /**
         * needExpand defaults to false and chosenQuoteId may be null. The first three keys carry a
         * QuotesListViewModel prefix, while the source uses SOURCE_INTERNAL_ARG_KEY.
         */
        fun getArguments(
            bookId: Long,
            chosenQuoteId: String?,
            needExpand: Boolean = false,
            sourceInternal: SourceInternal
        ): Bundle = bundleOf(
            "QuotesListViewModel.bookId" to bookId,
            "QuotesListViewModel.chosenQuoteId" to chosenQuoteId,
            "QuotesListViewModel.needExpandChosenQuote" to needExpand,
            SOURCE_INTERNAL_ARG_KEY to sourceInternal,
        )
    }
}
