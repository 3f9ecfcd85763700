/*
 * Shows a book's reviews and comments in one RecyclerView and passes user input to
 * ReviewViewModel. onViewCreated binds the layout, wires the composite adapter, endless scrolling
 * and the retry and send buttons, then collects UI state through ReviewStateCollector, which is
 * handed this fragment, and one-off events. Results from other screens arrive through
 * activity-level fragment result listeners: a written comment updates one review, and a successful
 * user block removes that user's reviews. showData, showError and showLoading each leave exactly
 * one of list, progress bar and error block visible.
 */
package ru.calvovel.android.bookcard.presentation.reviews.list

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.databinding.FragmentReviewsBinding
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.commons.views.recycler.listeners.RecyclerEndlessScrollListener
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.extentions.observeHistory
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.mvvm.SingleLiveEvent
import ru.calvovel.android.bookcard.presentation.reviews.items.bannedcomment.BannedCommentAdapter
import ru.calvovel.android.bookcard.presentation.reviews.items.bannedreview.BannedReviewAdapter
import ru.calvovel.android.bookcard.presentation.reviews.items.comment.CommentAdapter
import ru.calvovel.android.bookcard.presentation.reviews.items.nextcomments.NextFewCommentsAdapter
import ru.calvovel.android.bookcard.presentation.reviews.items.review.ReviewItemAdapter
import ru.calvovel.android.bookcard.presentation.reviews.items.sorting.SortingAdapter
import ru.calvovel.android.user.block.ui.BlockUserReviewsDialog
import kotlin.LazyThreadSafetyMode

@Suppress("TooManyFunctions")
class ReviewsListFragment : BaseFragment(R.layout.fragment_reviews) {
    internal val viewModel: ReviewViewModel by viewModel()
    private val imageManager: ImageManager by inject()
    /**
     * Built on first use without synchronization, so it must only be touched from the main thread;
     * it lives on the fragment rather than the view, so the same instance is reused when the view
     * is recreated.
     */
    private val adapter: CompositeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Every row reports its clicks as a ReviewAction to the view model (likes, menus, replies,
        // expanding, sorting).
        val onAction: (ReviewAction) -> Unit = { action -> viewModel.handleReviewAction(action) }
        CompositeAdapter.Builder()
            .add(SortingAdapter(onAction))
            .add(ReviewItemAdapter(onAction, imageManager))
            .add(CommentAdapter(onAction, imageManager))
            .add(NextFewCommentsAdapter(onAction))
            .add(BannedReviewAdapter(onAction))
            .add(BannedCommentAdapter(onAction))
            .build()
    }

    /**
     * Non-null only between onViewCreated and onDestroyView; reading binding outside that window
     * throws NullPointerException.
     */
    private var _binding: FragmentReviewsBinding? = null
    internal val binding get() = _binding!!

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached from the RecyclerView before the
        // binding is dropped.
        binding.rvReview.adapter = null
        _binding = null
        // The write-comment listener is also cleared explicitly on the activity's fragment
        // manager; the block-user listener is left to its viewLifecycleOwner.
        activity?.supportFragmentManager?.clearFragmentResultListener(WRITE_COMMENT_RESULT_KEY)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentReviewsBinding.bind(view)
        binding.rvReview.let { recycler ->
            recycler.adapter = adapter
            // Scrolling near the end of the list calls loadMore on the view model.
            recycler.addOnScrollListener(
                RecyclerEndlessScrollListener(viewModel::loadMore, 1)
            )
        }
        binding.llServerErrorContainer.btnRetry.setOnClickListener {
            viewModel.loadReviews()
        }

        // State uses observeHistory and events use observe; both collect only while the view
        // lifecycle is at least STARTED.
        viewModel.uiState.observeHistory(viewLifecycleOwner, Lifecycle.State.STARTED, ReviewStateCollector(this))
        viewModel.events.observe(
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
            FlowCollector<SingleLiveEvent> { event ->
                if (event is SetLikeDislikeActionHappenedResult) {
                    activity?.supportFragmentManager?.setFragmentResult(
                        "ReviewsListsFragment.LIKE_DISLIKE_REVIEW_RESULT",
                        bundleOf("ReviewsListsFragment.LIKE_DISLIKE_REVIEW_RESULT" to true)
                    )
                }
            }
        )

        activity?.supportFragmentManager?.setFragmentResultListener(
            WRITE_COMMENT_RESULT_KEY,
            viewLifecycleOwner
        ) { _, res ->
            val reviewDomain = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                res.getParcelable(WRITE_COMMENT_RESULT_REVIEW, ReviewDomain::class.java)
            } else {
                res.getParcelable(WRITE_COMMENT_RESULT_REVIEW)
            }
            // A result without a review does nothing.
            reviewDomain?.let {
                viewModel.updateReview(it)
            }
        }
        activity?.supportFragmentManager?.setFragmentResultListener(
            "BlockUserReviewsDialog.BLOCK_USER_REVIEWS_REQUEST_KEY",
            viewLifecycleOwner
        ) { _, result ->
            // The dialog reports the blocked user's id; on success that user's reviews leave the list.
            if (result.getBoolean(BlockUserReviewsDialog.BLOCK_USER_REVIEWS_SUCCEED)) {
                viewModel.removeUserReviews(result.getLong(BlockUserReviewsDialog.BLOCK_USER_REVIEWS_USER_ID))
            }
        }
        binding.buttonSendReview.setOnClickListener {
            viewModel.addReviewClick()
        }
        // Evaluated once per view creation; later changes to isNotAutoReg do not update the
        // button.
        binding.buttonSendReview.isVisible = viewModel.isNotAutoReg
    }

    internal fun showData(binding: FragmentReviewsBinding, items: List<DelegateAdapterItem>, position: Int?) {
        // The scroll runs after the diff is committed, when the view may already be destroyed, so
        // it goes through the nullable _binding instead of the binding parameter; a null position
        // keeps the current scroll.
        adapter.submitList(items) { position?.let { _binding?.rvReview?.scrollToPosition(it) } }
        binding.rvReview.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.llServerErrorContainer.llServerErrorContainer.visibility = View.GONE
    }

    internal fun showError(binding: FragmentReviewsBinding) {
        // The error and loading states hide the list but keep the adapter's contents, so a later
        // showData diffs against the previous items.
        binding.rvReview.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.llServerErrorContainer.llServerErrorContainer.visibility = View.VISIBLE
    }

    internal fun showLoading(binding: FragmentReviewsBinding) {
        binding.rvReview.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        binding.llServerErrorContainer.llServerErrorContainer.visibility = View.GONE
    }

    companion object {
        const val PARAM_SOURCE = "source"
        const val WRITE_COMMENT_RESULT_KEY = "ReviewsListsFragment.WRITE_COMMENT_RESULT_KEY"
        const val WRITE_COMMENT_RESULT_REVIEW = "ReviewsListsFragment.WRITE_COMMENT_RESULT_REVIEW"

        const val REVIEWS_BOOK_ID = "REVIEWS_BOOK_ID"
        const val REVIEW_ID = "REVIEW_ID"

        /**
         * Builds the arguments this fragment reads: the book id is stored under REVIEWS_BOOK_ID,
         * and a null reviewId is stored as a null value rather than omitted.
         */
        fun getArguments(artId: Long, reviewId: Long?, source: SourceInternal): Bundle {
            return bundleOf(
                REVIEWS_BOOK_ID to artId,
                REVIEW_ID to reviewId,
                PARAM_SOURCE to source
            )
        }
    }
}
