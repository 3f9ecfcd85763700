/*
 * Shows a bottom sheet where the user writes a text review and picks a star rating for a book
 * whose id and source arrive as fragment arguments. Typing, rating taps and the send button go to
 * WriteReviewViewModel. The view model's uiState is split into slices, each mapped, deduplicated
 * and applied to its views only while the view lifecycle is at least STARTED. One-off events
 * either show a snackbar or publish the new rating as a fragment result. The binding exists from
 * onCreateView until onDestroyView, and the delayed keyboard runnable is removed before the
 * binding is cleared.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.RatingBar
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.bookcard.databinding.FragmentWriteReviewBinding
import ru.calvovel.android.bookcard.presentation.model.ShowSnack
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.extentions.showSnack
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.design.R
import ru.calvovel.android.design.dialog.applyEinkBackground
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible
import kotlin.math.roundToInt

class WriteReviewBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so it is non-null only while the fragment's
     * view exists.
     */
    internal var binding: FragmentWriteReviewBinding? = null
    val viewModel by viewModel<WriteReviewViewModel>()
    /**
     * Posted with a 300 ms delay from onViewCreated. It returns early when the binding is already
     * gone, so a late run does nothing.
     */
    private val showKeyboardRunnable = Runnable {
        val editText = binding?.etUserReview ?: return@Runnable
        val inputManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun getTheme(): Int = R.style.Theme_Litres_BottomSheetDialogStyle

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            // The sheet view exists only once the dialog is shown, so the behavior is set up here
            // and not at creation. Expanding it fully with skipCollapsed makes a downward drag
            // hide the sheet instead of stopping at peek height.
            setOnShowListener {
                val bottomSheetDialog = it as BottomSheetDialog
                val parentLayout =
                    bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                        ?: return@setOnShowListener
                BottomSheetBehavior.from(parentLayout).run {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWriteReviewBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The runnable was posted on this EditText, so it has to be removed before the binding is
        // dropped.
        binding!!.etUserReview.removeCallbacks(showKeyboardRunnable)
        binding = null
        super.onDestroyView()
    }

    /**
     * Restores the sendable layout: the send button is visible and the three thank-you texts are
     * hidden. handleReviewSent does the exact opposite, and the isReviewSent observer picks
     * between the two.
     */
    internal fun handleReviewNotSent() {
        with(binding!!) {
            btnSendReview.visible()
            tvThanksForYourTime.gone()
            tvThankingExplanation.gone()
            tvReviewSendForModeration.gone()
        }
    }

    internal fun handleReviewSent() {
        with(binding!!) {
            btnSendReview.gone()
            tvThanksForYourTime.visible()
            tvThankingExplanation.visible()
            tvReviewSendForModeration.visible()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {
            root.applyEinkBackground()
            // Passes the full current text on every edit, not just the change.
            etUserReview.addTextChangedListener(afterTextChanged = {
                viewModel.reviewTextChanged(it.toString())
            })
            // Tapping the sheet background outside the input drops focus and closes the soft
            // keyboard.
            root.setOnClickListener {
                binding!!.etUserReview.clearFocus()

                // hide keyboard
                val currentFocus = activity?.currentFocus
                val inputManager =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            }

            btnSendReview.setOnClickListener {
                binding!!.etUserReview.clearFocus()
                // The view model knows the art from the arguments set in newInstance.
                viewModel.sendReview(binding!!.etUserReview.text.toString())
            }

            // The bar's float rating is rounded before it reaches the view model (roundToInt takes
            // 3.5 to 4). The raw float is kept in the bar's tag.
            ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { bar, rating, _ ->
                viewModel.ratingBarClicked(rating.roundToInt())
                bar.tag = rating
            }

            // Focus is taken immediately, but the keyboard is requested 300 ms later through
            // showKeyboardRunnable.
            etUserReview.requestFocus()
            etUserReview.setNestedScrollingEnabled(true)
            binding!!.etUserReview.postDelayed(showKeyboardRunnable, 300L)
        }

        with(viewModel) {
            val btnSendReview = binding!!.btnSendReview
            // Every observer below stops collecting when the view drops below STARTED and resumes
            // when it returns to STARTED.
            uiState.map { it.sendReviewButtonEnabled }
                .distinctUntilChanged()
                .observe(viewLifecycleOwner, Lifecycle.State.STARTED) { isEnabled ->
                    btnSendReview.isEnabled = isEnabled
                }
            uiState.map { it.isReviewSent }
                .distinctUntilChanged()
                .observe(viewLifecycleOwner, Lifecycle.State.STARTED) { isReviewSent ->
                    if (isReviewSent) handleReviewSent() else handleReviewNotSent()
                }
            // The chosen rating shows on the bar and, when above zero, on the chip.
            uiState.map { it.reviewRating }
                .distinctUntilChanged()
                .observe(viewLifecycleOwner, Lifecycle.State.STARTED) { rating ->
                    if (rating != null) {
                        // Only a non-null rating updates the views; null leaves the bar and chip
                        // as they were. Because the userRating observer writes the same two views,
                        // whichever slice changed last decides what is shown.
                        binding?.apply {
                            ratingBar.rating = rating.toFloat()
                            ratingBar.visible()
                            tvRatingChip.text = rating.toString()
                            if (rating > 0) tvRatingChip.visible() else tvRatingChip.gone()
                        }
                    }
                }
            val etUserReview = binding!!.etUserReview
            uiState.map { it.reviewInputEnabled }
                .distinctUntilChanged()
                .observe(viewLifecycleOwner, Lifecycle.State.STARTED) { isEnabled ->
                    etUserReview.isEnabled = isEnabled
                }
            uiState.map { it.inputHint }
                .distinctUntilChanged()
                .observe(viewLifecycleOwner, Lifecycle.State.STARTED) { hintId ->
                    etUserReview.setHint(hintId)
                }
            // The user's earlier rating of the book.
            uiState.map { it.userRating }
                .distinctUntilChanged()
                .observe(viewLifecycleOwner, Lifecycle.State.STARTED) { rating ->
                    binding?.apply {
                        // A rating of 0 hides the chip but still writes "0" as its text and clears
                        // the bar.
                        tvRatingChip.visibility = if (rating > 0) View.VISIBLE else View.GONE
                        tvRatingChip.text = rating.toString()
                        ratingBar.rating = rating.toFloat()
                    }
                }
            // Observes the whole state with no distinctUntilChanged, so the counter is reformatted
            // on every state change. It is filled from symbolCount and the fixed
            // REVIEW_CHARS_THRESHOLD, for example 12 and the threshold.
            uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { state ->
                binding?.tvMinimalReviewSizeCounter?.text = context?.getString(
                    ru.calvovel.android.strings.R.string.review_symbol_count_holder,
                    state.symbolCount,
                    WriteReviewViewModel.REVIEW_CHARS_THRESHOLD
                )
            }
            val tvBookTitle = binding!!.tvBookTitle
            uiState.map { it.bookTitle }
                .distinctUntilChanged()
                .observe(viewLifecycleOwner, Lifecycle.State.STARTED) { bookName ->
                    tvBookTitle.text = bookName
                }

            // Events trigger actions instead of being rendered from state. ShowSnack shows a
            // snackbar, and RatingChanged sends the rating to whichever fragment listens for
            // USER_RATING_CHANGED_KEY.
            events.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
                when (it) {
                    is ShowSnack -> showSnack(it.message)
                    is RatingChanged -> {
                        // The listener reads the rating from the bundle under
                        // USER_RATING_RESULT_KEY.
                        setFragmentResult(
                            USER_RATING_CHANGED_KEY,
                            bundleOf(USER_RATING_RESULT_KEY to it.rating)
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Factory that stores the art id and source in the arguments. bundleOf accepts source only
         * if its runtime type is one a Bundle supports, such as Parcelable or Serializable.
         */
        fun newInstance(artId: Long, source: SourceInternal): WriteReviewBottomSheetFragment =
            WriteReviewBottomSheetFragment().apply {
                arguments = bundleOf(
                    ART_ID_KEY to artId,
                    SOURCE_KEY to source,
                )
            }

        const val ART_ID_KEY: String = "ART_ID_KEY"
        const val SOURCE_KEY: String = "SOURCE_KEY"
        /**
         * Request key for the fragment result; USER_RATING_RESULT_KEY names the rating inside its
         * bundle.
         */
        const val USER_RATING_CHANGED_KEY = "USER_RATING_CHANGED_KEY"
        const val USER_RATING_RESULT_KEY = "USER_RATING_RESULT_KEY"
    }
}
