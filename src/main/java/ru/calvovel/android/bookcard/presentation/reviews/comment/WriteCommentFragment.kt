package ru.calvovel.android.bookcard.presentation.reviews.comment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.databinding.FragmentWriteCommentBinding
import ru.calvovel.android.bookcard.domain.generator.review.ReviewItem
import ru.calvovel.android.bookcard.presentation.reviews.items.bannedcomment.BannedCommentAdapter
import ru.calvovel.android.bookcard.presentation.reviews.items.bannedreview.BannedReviewAdapter
import ru.calvovel.android.bookcard.presentation.reviews.items.comment.CommentAdapter
import ru.calvovel.android.bookcard.presentation.reviews.items.nextcomments.NextFewCommentsAdapter
import ru.calvovel.android.bookcard.presentation.reviews.items.review.ReviewItemAdapter
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.extentions.observeHistory
import ru.calvovel.android.core.models.review.ExpandedState
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.mvvm.SingleLiveEvent

/**
 * The thread of one review with a field to reply to it or to one of its replies. The review, its
 * flags, the expanded reply counts and the reply target come in the arguments that getArguments
 * builds; a sent reply goes back to the review list as a fragment result (ScreenStateCollector).
 */
class WriteCommentFragment : BaseFragment(R.layout.fragment_write_comment) {

    private val imageManager: ImageManager by inject()

    val viewModel: WriteCommentViewModel by viewModel {
        val args = requireArguments()
        val review = requireNotNull(args.getParcelable<ReviewDomain>(KEY_REVIEW))
        val keys = args.getLongArray(KEY_EXPANDED_IDS) ?: LongArray(0)
        val states = args.getParcelableArrayList<ExpandedState>(KEY_EXPANDED_STATES).orEmpty()
        val expandedStates: MutableMap<Long, ExpandedState> = keys.zip(states).toMap().toMutableMap()
        parametersOf(
            ReviewItem(
                reviewDomain = review,
                isCurrentAnswer = false,
                ableToReply = args.getBoolean(KEY_ABLE_TO_REPLY),
                isExpanded = args.getBoolean(KEY_EXPANDED)
            ),
            expandedStates,
            args.getLong(KEY_REPLY_ID)
        )
    }

    private var binding: FragmentWriteCommentBinding? = null

    private var adapter: CompositeAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentWriteCommentBinding.bind(view)
        this.binding = binding
        val onAction = viewModel.accept
        val adapter = CompositeAdapter.Builder()
            .add(ReviewItemAdapter(onAction, imageManager))
            .add(CommentAdapter(onAction, imageManager))
            .add(NextFewCommentsAdapter(onAction))
            .add(BannedReviewAdapter(onAction))
            .add(BannedCommentAdapter(onAction))
            .build()
        this.adapter = adapter
        binding.rvReview.adapter = adapter
        binding.ivSendComment.setOnClickListener(ActionClickListener(0, this, binding))
        viewModel.uiState.observeHistory(viewLifecycleOwner, Lifecycle.State.STARTED, ScreenStateCollector<Unit>(this))
        viewModel.events.observe(viewLifecycleOwner, Lifecycle.State.STARTED, FlowCollector<SingleLiveEvent> { event ->
            when (event) {
                is UiAction.ReplySendError -> {
                    // The send button was disabled on tap; a failed reply makes it usable again.
                    this.binding?.ivSendComment?.isEnabled = true
                    showSnack(event.errorStringResourceCode)
                }

                is UiAction.ReplySendSelected -> selectReply(event)
            }
        })
    }

    override fun onDestroyView() {
        binding = null
        adapter = null
        super.onDestroyView()
    }

    /**
     * A scroll is due only when the first data arrives; later updates redraw rows in place.
     */
    fun shouldScrollToPosition(previous: ScreenState?, current: ScreenState): Boolean =
        previous !is ScreenState.Data && current is ScreenState.Data

    fun handleData(items: List<DelegateAdapterItem>, replyAction: UiAction.ReplySendSelected?) {
        adapter?.submitList(items) {
            replyAction?.let { selectReply(it) }
        }
    }

    private fun selectReply(action: UiAction.ReplySendSelected) {
        val binding = binding ?: return
        action.positionToScroll?.let { binding.rvReview.scrollToPosition(it) }
        binding.etWriteComment.hint = action.nickName
        if (action.showKeyboard) {
            binding.etWriteComment.requestFocus()
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showSoftInput(binding.etWriteComment, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    companion object {
        private const val KEY_REVIEW = "WriteCommentFragment.REVIEW"
        private const val KEY_ABLE_TO_REPLY = "WriteCommentFragment.ABLE_TO_REPLY"
        private const val KEY_EXPANDED = "WriteCommentFragment.EXPANDED"
        private const val KEY_EXPANDED_IDS = "WriteCommentFragment.EXPANDED_IDS"
        private const val KEY_EXPANDED_STATES = "WriteCommentFragment.EXPANDED_STATES"
        private const val KEY_REPLY_ID = "WriteCommentFragment.REPLY_ID"

        @JvmStatic
        fun getArguments(
            review: ReviewDomain?,
            ableToReply: Boolean,
            isExpanded: Boolean,
            expandedStates: MutableMap<Long, ExpandedState>,
            replyId: Long
        ): Bundle = bundleOf(
            KEY_REVIEW to review,
            KEY_ABLE_TO_REPLY to ableToReply,
            KEY_EXPANDED to isExpanded,
            KEY_EXPANDED_IDS to expandedStates.keys.toLongArray(),
            KEY_EXPANDED_STATES to ArrayList(expandedStates.values),
            KEY_REPLY_ID to replyId
        )
    }
}
