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
import kotlin.LazyThreadSafetyMode

@Suppress("TooManyFunctions")
class ReviewsListFragment : BaseFragment(R.layout.fragment_reviews) {
    internal val viewModel: ReviewViewModel by viewModel()
    private val imageManager: ImageManager by inject()
    /**
     * Created once and kept across view recreation; LazyThreadSafetyMode.NONE assumes main-thread
     * access only.
     */
    private val adapter: CompositeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ReviewAdapter(
            isZoomEnabled = true,
            onRateActionListener = { item, userReviewItem ->
                viewModel.onRateAction(item, userReviewItem)
            },
            onRateClaimActionListener = { item ->
                viewModel.onRateClaimAction(item)
            },
            onReplyClaimActionListener = { reply ->
                viewModel.onReplyClaimAction(reply)
            },
            onBookmarkActionListener = { isLoggedInUserReview, bookmarkReply ->
                viewModel.onBookmarkActionListener(isLoggedInUserReview, bookmarkReply)
            },
            onReplyClickListener = { reply ->
                reply.reviewDomain()?.let { navigateToBookCommentWrite(reply = it) }
            },
            imageManager = imageManager
        )
    }

    private var _binding: FragmentReviewsBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; access outside that range throws.
     */
    internal val binding get() = _binding!!

    override fun onDestroyView() {
        _binding = null
        // The listener is registered on the activity's fragment manager, so it is cleared here
        // together with the view it updates.
        activity?.supportFragmentManager?.clearFragmentResultListener(WRITE_COMMENT_RESULT_KEY)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentReviewsBinding.bind(view)
        binding.rvReview.let { recycler ->
            recycler.adapter = adapter
            recycler.addOnScrollListener(
                RecyclerEndlessScrollListener(viewModel::loadNextPage, 1)
            )
        }
        binding.llServerErrorContainer.btnRetry.setOnClickListener {
            viewModel.fetchLastRequestedData()
        }

        // observeHistory supplies both the previous and the current state, which lets a repeated
        // desiredPosition be ignored so data refreshes do not jump the list back.
        viewModel.uiState.observeHistory(viewLifecycleOwner) { reviewUIState ->
            when (reviewUIState.current) {
                is ReviewUIState.Data -> {
                    val data = reviewUIState.current as ReviewUIState.Data
                    // Scroll position is passed only when it changed since the previous state
                    showData(
                        binding,
                        data.items,
                        data.desiredPosition.takeIf {
                            (reviewUIState.previous as? ReviewUIState.Data)?.desiredPosition != it
                        }
                    )
                }
                ReviewUIState.Error -> showError(binding)
                ReviewUIState.Loading -> showLoading(binding)
                // Empty leaves the views as they were.
                ReviewUIState.Empty -> {}
            }.exhaustive
        }
        viewModel.events.observe(
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
            FlowCollector<SingleLiveEvent> { event ->
                if (event is SetLikeDislikeActionHappenedResult) {
                    // Listeners on the activity's fragment manager are told that a like or dislike
                    // happened; the bundle only carries true.
                    activity?.supportFragmentManager?.setFragmentResult(
                        "ReviewsListsFragment.LIKE_DISLIKE_REVIEW_RESULT",
                        bundleOf("ReviewsListsFragment.LIKE_DISLIKE_REVIEW_RESULT" to true)
                    )
                }
            }
        )

        // The result arrives through the activity's fragment manager; a missing or unparcelable
        // review is ignored.
        activity?.supportFragmentManager?.setFragmentResultListener(
            WRITE_COMMENT_RESULT_KEY,
            viewLifecycleOwner
        ) { _, res ->
            val reviewDomain = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                res.getParcelable(WRITE_COMMENT_RESULT_REVIEW, ReviewDomain::class.java)
            } else {
                res.getParcelable(WRITE_COMMENT_RESULT_REVIEW)
            }
            reviewDomain?.let {
                viewModel.updateReview(it)
            }
        }
        activity?.supportFragmentManager?.setFragmentResultListener(
            "BlockUserReviewsDialog.BLOCK_USER_REVIEWS_REQUEST_KEY",
            viewLifecycleOwner
        ) { _, result ->
            viewModel.onBlockUserClickListener(
                result.getString(BlockUserReviewsDialog.RESULT_KEY_BLOCK_USER_LOGIN).orEmpty()
            )
        }
        binding.buttonSendReview.setOnClickListener {
            navigateToBookCommentWrite()
        }
        // Hidden for auto-registered users, decided once when the view is created.
        binding.buttonSendReview.isVisible = viewModel.isNotAutoReg
    }

    internal fun showData(binding: FragmentReviewsBinding, items: List<DelegateAdapterItem>, position: Int?) {
        // The scroll runs in the submitList commit callback, after the new list is applied, so the
        // target position exists; _binding is re-read because the view may be destroyed by then.
        adapter.submitList(items) { position?.let { _binding?.rvReview?.scrollToPosition(it) } }
        binding.rvReview.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.llServerErrorContainer.llServerErrorContainer.visibility = View.GONE
    }

    internal fun showError(binding: FragmentReviewsBinding) {
        binding.rvReview.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.llServerErrorContainer.llServerErrorContainer.visibility = View.VISIBLE
    }

    internal fun showLoading(binding: FragmentReviewsBinding) {
        binding.rvReview.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        binding.llServerErrorContainer.llServerErrorContainer.visibility = View.GONE
    }

    /**
     * A reply without a rate cannot be turned into a ReviewDomain, so clicking it does nothing.
     */
    private fun ReviewReply.reviewDomain() = if (rate == null) {
        null
    } else {
        ReviewDomain(
            id.id,
            mapToDomain()
        )
    }

    private fun navigateToBookCommentWrite(
        reply: ReviewDomain? = null
    ) {
        findNavController().navigate(
            BookcardNavHost.botReviewsFragmentToBookCommentWriteFromBookCard(
                bookInfo = viewModel.bookInfo,
                reply = reply
            )
        )
    }

    companion object {
        const val PARAM_SOURCE = "source"
        const val WRITE_COMMENT_RESULT_KEY = "ReviewsListsFragment.WRITE_COMMENT_RESULT_KEY"
        const val WRITE_COMMENT_RESULT_REVIEW = "ReviewsListsFragment.WRITE_COMMENT_RESULT_REVIEW"

        const val REVIEWS_BOOK_ID = "REVIEWS_BOOK_ID"
        const val REVIEW_ID = "REVIEW_ID"

        fun getArguments(artId: Long, reviewId: Long?, source: SourceInternal): Bundle {
            return bundleOf(
                REVIEWS_BOOK_ID to artId,
                REVIEW_ID to reviewId,
                PARAM_SOURCE to source
            )
        }
    }
}
