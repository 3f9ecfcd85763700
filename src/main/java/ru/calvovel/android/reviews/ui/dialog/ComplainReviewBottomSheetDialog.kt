/*
 * Shows a bottom sheet where the user picks a complaint reason from a radio group and types an
 * explanation for the review whose id comes from the arguments. Each text edit or radio change
 * sends the text and the selected reason to the view model; its LiveData then enable the send
 * button, set the field error, and on success close the sheet and show a snackbar. An insets
 * listener keeps keyboardShown current, and swipe-hide and onStop read it to hide the keyboard
 * first. The insets controller lives from onCreateDialog to onDestroy, and the binding only from
 * onCreateView to onDestroyView.
 */
package ru.calvovel.android.reviews.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.abs
import org.koin.android.ext.android.getKoinScope
import ru.calvovel.android.R
import ru.calvovel.android.reviews.data.ReviewComplainReason
import ru.calvovel.android.commons.ui.hideKeyboard
import ru.calvovel.android.databinding.DialogReviewComplainBinding
import ru.calvovel.android.design.dialog.applyEinkBackground
import ru.calvovel.android.commons.baseui.extended.LitresSnackbar

class ComplainReviewBottomSheetDialog : BottomSheetDialogFragment() {

    private var _binding: DialogReviewComplainBinding? = null
    /**
     * Throws if read outside the view lifetime, for example from a posted runnable that runs after
     * onDestroyView.
     */
    internal val binding get() = requireNotNull(_binding)
    private var _insetsController: WindowInsetsControllerCompat? = null
    /**
     * Set in onCreateDialog, so any use before the dialog exists or after onDestroy throws.
     */
    internal val insetsController get() = requireNotNull(_insetsController)
    /**
     * Resolved from the Koin scope on first access, which is in onViewCreated.
     */
    internal val viewModel: ComplainReviewViewModel by lazy { getKoinScope().get<ComplainReviewViewModel>() }

    /**
     * Written only by the root insets listener. Swipe-hide and onStop read it so that they hide
     * the keyboard only when it is up.
     */
    var keyboardShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // With collapse skipped, a downward drag goes from expanded straight to hidden, so there
        // is no half-open state to handle.
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // nothing
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // An offset of -1 means the sheet is fully hidden. The keyboard is closed through
                // the stored controller before dismissing, so it does not stay over the screen
                // below.
                if (slideOffset <= -1f && keyboardShown) {
                    hideKeyboard(insetsController, binding.etReviewComplainReason)
                    dismiss()
                }
            }
        })

        dialog.applyEinkBackground()

        // The controller acts on the dialog's own window, not the activity's, because the edit
        // field lives there. This fails if the dialog has no window.
        _insetsController =
            WindowInsetsControllerCompat(requireNotNull(dialog.window), dialog.window!!.decorView)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogReviewComplainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cleared here rather than in onDestroyView, because the controller belongs to the dialog,
        // not to the view.
        _insetsController = null
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onStop() {
        // onStop runs before onDestroyView, so the binding is still set here.
        if (keyboardShown) {
            hideKeyboard(insetsController, binding.etReviewComplainReason)
        }

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when there are no arguments. With a bundle but no key, Bundle.getLong gives 0.
        viewModel.reviewId = arguments?.getLong(ARG_REVIEW_COMPLAIN_ID)

        if (savedInstanceState == null) {
            // Only on a fresh start, so a selection restored after recreation is kept.
            binding.rgReviewComplain.clearCheck()
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            keyboardShown = insets.isVisible(WindowInsetsCompat.Type.ime())
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }
        binding.ivClose.setOnClickListener { dismiss() }

        viewModel.complainValidReview.observe(viewLifecycleOwner) { isValid ->
            binding.btnReviewComplain.isEnabled = isValid
        }
        binding.etReviewComplainReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // nothing
            }

            override fun afterTextChanged(editable: Editable?) {
                // Sends the reason with the text so the view model can validate them together.
                viewModel.updateText(editable?.toString(), getSelectedReason())

                // если счётчик символов заходит под кнопку - проскроллим, чтобы он был виден
                val symbolsRunnable = SymbolsVisibilityRunnable(this@ComplainReviewBottomSheetDialog)
                // Posting waits until the new text is laid out, so the window positions read in
                // the check are current.
                binding.etReviewComplainReason.post(symbolsRunnable)
            }
        })

        binding.rgReviewComplain.setOnCheckedChangeListener { _, checkedId ->
            val reason = ReviewComplainReason.entries.getOrNull(
                binding.rgReviewComplain.indexOfChild(binding.rgReviewComplain.findViewById(checkedId))
            )

            // After clearCheck the id is -1, findViewById returns null, indexOfChild gives -1, and
            // getOrNull yields a null reason.
            viewModel.updateText(binding.etReviewComplainReason.text?.toString(), reason)
        }

        binding.btnReviewComplain.setOnClickListener {
            viewModel.onButtonClick(getSelectedReason())
        }

        viewModel.updatedReview.observe(viewLifecycleOwner) { review ->
            if (review != null) {
                // The snackbar goes on the activity's screen, which stays once the sheet is dismissed.
                dismiss()
                val message = getString(R.string.complain_sending_result)
                val snackbar = LitresSnackbar.make(
                    requireActivity().findViewById<View>(android.R.id.content)!!, message, false, null,
                    getString(R.string.ok),
                    ComplainReviewBottomSheetDialogSubscribeOnComplainSendingResultClosure1x1x1()
                )
                snackbar.show()
            }
        }

        viewModel.validTextField.observe(viewLifecycleOwner) { isValid ->
            binding.etReviewComplainReason.error =
                if (!isValid) getString(R.string.empty_reason) else null
        }
    }

    /**
     * Maps the checked button to a reason by its position in the group, so child order must match
     * the enum order. The index is capped at the last entry: a sixth child with four entries still
     * gives the fourth. With no selection the index is -1 and the result is null.
     */
    fun getSelectedReason(): ReviewComplainReason? {
        val indexOfChild = binding.rgReviewComplain.indexOfChild(
            binding.rgReviewComplain.findViewById(
                binding.rgReviewComplain.checkedRadioButtonId
            )
        )
        return when {
            indexOfChild >= 0 -> ReviewComplainReason.entries[
                indexOfChild.coerceAtMost(
                    ReviewComplainReason.entries.size - 1
                )
            ]

            else -> null
        }
    }

    /**
     * Проскролливает диалог, если счётчик символов перекрывается контейнером кнопки
     */
    internal fun checkSymbolsViewVisibility() {
        val textView = binding.tvLeftSymbolsReviewComplain
        val textViewArray = IntArray(2)
        textView.getLocationInWindow(textViewArray)
        val height = textView.measuredHeight

        val button = binding.layoutBtnContainerReviewComplain
        val bottomArray = IntArray(2)
        button.getLocationInWindow(bottomArray)

        // Compares window Y positions: counter at 900 and button container at 920 with height 40
        // gives delta 20, under the height, so the scroll view scrolls down by the 20px overlap.
        val delta = abs(textViewArray[1] - bottomArray[1])
        if (delta < height) {
            // Scrolls by the counter's bottom edge minus the container's top edge, which is how
            // far the counter reaches under the buttons.
            binding.scrollViewReviewComplain.scrollBy(
                0,
                textViewArray[1] + height - bottomArray[1]
            )
        }
    }

    companion object {

        private const val ARG_REVIEW_COMPLAIN_ID = "ARG_REVIEW_COMPLAIN_ID"
        /**
         * The id goes into the arguments, not a field, so it survives recreation and is read again
         * in onViewCreated.
         */
        fun newInstance(reviewId: Long): ComplainReviewBottomSheetDialog {
            return ComplainReviewBottomSheetDialog().apply {
                arguments = Bundle().apply { putLong(ARG_REVIEW_COMPLAIN_ID, reviewId) }
            }
        }
    }

    private class SymbolsVisibilityRunnable(
        private val dialog: ComplainReviewBottomSheetDialog
    ) : Runnable {
        override fun run() {
            // Reads the binding, so it assumes the view still exists when the posted runnable
            // runs.
            dialog.checkSymbolsViewVisibility()
        }
    }
}
