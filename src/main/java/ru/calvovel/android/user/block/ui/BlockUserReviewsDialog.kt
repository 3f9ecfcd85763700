/*
 * Shows a confirmation dialog for hiding a user's reviews and reports the outcome through a
 * fragment result. newInstance packs the user id and content kind into the arguments, and the view
 * model is built from them within the dialog's Koin scope. Accepting asks the view model to block;
 * the observed state then toggles the controls, or posts the result and dismisses.
 */
package ru.calvovel.android.user.block.ui

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.user.block.R
import ru.calvovel.android.user.block.databinding.DialogBlockUserReviewsBinding

class BlockUserReviewsDialog:
    BaseDialogFragment(),
    AndroidScopeComponent {

    /**
     * The view model receives the argument BlockUserData as its injection parameter; missing
     * arguments or a missing parcel throw, so the dialog must be created through newInstance.
     */
    private val viewModel: BlockUserReviewsViewModel by viewModel {
        val argumentsData: BlockUserData = requireNotNull(requireArguments().getParcelable(ARG_BLOCK_REVIEW_USER_DATA))
        parametersOf(argumentsData)
    }

    /**
     * Fragment scope that gives each dialog its own scoped analytics and use case from the module.
     */
    override val scope: Scope by fragmentScope()
    private var _binding: DialogBlockUserReviewsBinding? = null
    /**
     * Valid only after init binds the view; reading it earlier throws.
     */
    private val binding get() = _binding!!

    override fun getLayoutResId(): Int = R.layout.dialog_block_user_reviews

    override fun init(savedInstanceState: Bundle?) {
        _binding = DialogBlockUserReviewsBinding.bind(requireView()).apply {
            textViewDeclineHideUserReviews.setOnClickListener { dismiss() }
            textViewAcceptHideUserReviews.setOnClickListener { viewModel.blockUser() }
        }

        viewModel.uiState.observe(this, Lifecycle.State.STARTED) {
            // A finished state takes priority: the result is sent and the dialog closes without
            // updating the views.
            if (it.finishedState != null) {
                setFragmentResult(
                    requestKey = BLOCK_USER_REVIEWS_REQUEST_KEY,
                    result = Bundle(3).apply {
                        putBoolean(BLOCK_USER_REVIEWS_SUCCEED, it.finishedState is FinishedState.Success)
                        // putLong takes the view model's userId rather than the String kept in the
                        // arguments.
                        putLong(BLOCK_USER_REVIEWS_USER_ID, viewModel.userId)
                        // The error message id is added only for ErrorState, so listeners must
                        // treat it as absent on success.
                        if (it.finishedState is FinishedState.ErrorState) {
                            putInt(BLOCK_USER_REVIEWS_ERROR_MESSAGE, it.finishedState.errorId)
                        }
                    },
                )
                dismiss()
            } else {
                // While in progress both buttons hide and only the progress bar shows.
                binding.textViewDeclineHideUserReviews.isVisible = !it.inProgress
                binding.textViewAcceptHideUserReviews.isVisible = !it.inProgress
                binding.progressBarBlockUserReviewsDialog.isVisible = it.inProgress
            }
        }
    }

    companion object {
        const val BLOCK_USER_REVIEWS_REQUEST_KEY = "BlockUserReviewsDialog.BLOCK_USER_REVIEWS_REQUEST_KEY"
        const val BLOCK_USER_REVIEWS_SUCCEED = "BlockUserReviewsDialog.BLOCK_USER_REVIEWS_SUCCEED"
        const val BLOCK_USER_REVIEWS_USER_ID = "BlockUserReviewsDialog.BLOCK_USER_REVIEWS_USER_ID"
        const val BLOCK_USER_REVIEWS_ERROR_MESSAGE = "BlockUserReviewsDialog.BLOCK_USER_REVIEWS_ERROR_MESSAGE"

        private const val ARG_BLOCK_REVIEW_USER_DATA = "BlockUserReviewsDialog.ARG_BLOCK_REVIEW_USER_DATA"

        fun newInstance(
            userId: String,
            isReply: Boolean,
        ) = BlockUserReviewsDialog().apply {
            // isReply true maps to Comment, false to Review.
            arguments = Bundle(1).apply {
                putParcelable(
                    ARG_BLOCK_REVIEW_USER_DATA,
                    BlockUserData(userId, if (isReply) BlockContentType.Comment else BlockContentType.Review)
                )
            }
        }
    }
}
