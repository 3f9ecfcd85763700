/*
 * Shows a confirm dialog whose texts and buttons are set from string resource ids. newInstance
 * stores those ids in the fragment arguments but holds the listener only in a field. onCreateView
 * inflates the binding and picks the window background. onViewCreated then reads the arguments
 * lazily, fills the views and wires the buttons, and each click reports to the listener and then
 * dismisses. Build the dialog through newInstance, so the listener is set before the view exists.
 */
package ru.calvovel.android.design.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import ru.calvovel.android.core.di.BasicDialogCallbackListener
import ru.calvovel.android.design.R
import ru.calvovel.android.design.databinding.DialogBasicBinding

class BasicDialog : DialogFragment() {

    /**
     * Null only when arguments is null; any other value but true leaves the negative button as the
     * layout defines it.
     */
    private val hasNegativeButton: Boolean? by lazy {
        arguments?.getBoolean(IS_HAS_NEGATIVE_BUTTON, false)
    }
    /**
     * Holds -1 when the caller passed null, because bundleOf stores the null and Bundle.getInt
     * returns the default for a null value; both null and -1 mean the layout's text is kept.
     */
    private val textPositiveNeutralButton: Int? by lazy {
        arguments?.getInt(TEXT_POSITIVE_NEUTRAL_BUTTON, -1)
    }
    private val textNegativeButton: Int? by lazy {
        arguments?.getInt(TEXT_NEGATIVE_BUTTON, -1)
    }
    private val textMainTitle: Int? by lazy {
        arguments?.getInt(TEXT_MAIN_TITLE, -1)
    }
    private val textSecondaryTitle: Int? by lazy {
        arguments?.getInt(TEXT_SECONDARY_TITLE, -1)
    }
    /**
     * Falls back to 0 when there are no arguments, which matches the newInstance default.
     */
    private val bookId: Long by lazy {
        arguments?.getLong(ARG_BOOK_ID, 0) ?: 0
    }

    /**
     * Set in onCreateView and cleared in onDestroy; onViewCreated requires it to be non-null.
     */
    private var viewBinding: DialogBasicBinding? = null
    /**
     * Set only by newInstance and not kept in arguments, so a dialog recreated by the system has
     * it uninitialized and is dismissed.
     */
    lateinit var callbackListener: BasicDialogCallbackListener

    companion object {

        private const val IS_HAS_NEGATIVE_BUTTON = "IS_HAS_NEGATIVE_BUTTON"
        private const val TEXT_POSITIVE_NEUTRAL_BUTTON = "TEXT_POSITIVE_NEUTRAL_BUTTON"
        private const val TEXT_NEGATIVE_BUTTON = "TEXT_NEGATIVE_BUTTON"
        private const val TEXT_MAIN_TITLE = "TEXT_MAIN_TITLE"
        private const val TEXT_SECONDARY_TITLE = "TEXT_SECONDARY_TITLE"
        private const val ARG_BOOK_ID = "ARG_BOOK_ID"

        /**
         * Example: newInstance(false, textMainTitle = id, basicDialogCallbackListener = l) stores
         * null for both button texts, so they keep their layout text, the negative button is not
         * wired, and a positive click reports bookId 0.
         */
        fun newInstance(
            hasNegativeButton: Boolean,
            @StringRes textPositiveNeutralButton: Int? = null,
            @StringRes textNegativeButton: Int? = null,
            @StringRes textMainTitle: Int? = null,
            @StringRes textSecondaryTitle: Int? = null,
            basicDialogCallbackListener: BasicDialogCallbackListener,
            bookId: Long = 0L,
        ) = BasicDialog().apply {
            callbackListener = basicDialogCallbackListener
            arguments = bundleOf(
                TEXT_POSITIVE_NEUTRAL_BUTTON to textPositiveNeutralButton,
                TEXT_NEGATIVE_BUTTON to textNegativeButton,
                TEXT_SECONDARY_TITLE to textSecondaryTitle,
                TEXT_MAIN_TITLE to textMainTitle,
                IS_HAS_NEGATIVE_BUTTON to hasNegativeButton,
                ARG_BOOK_ID to bookId
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogBasicBinding.inflate(inflater, container, false)
        viewBinding = binding
        // On e-ink devices the dialog window gets a bordered background instead of a transparent one
        val einkBorder = getDialogBorderForEinkOrNull()
        if (einkBorder != null) {
            val window = dialog?.window
            if (window != null) {
                window.setBackgroundDrawableResource(einkBorder)
                // Returning here skips the transparent background so the border drawable stays;
                // with no window, control falls through to the transparent branch.
                return binding.root
            }
        }
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(resources.getColor(R.color.transparent, requireActivity().theme))
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::callbackListener.isInitialized) {
            dismiss()
            return
        }
        val binding = requireNotNull(viewBinding)
        // Compared with true because the value is nullable.
        if (hasNegativeButton == true) {
            with(requireNotNull(viewBinding)) {
                btnNegative.isVisible = true
                btnNegative.setOnClickListener {
                    callbackListener.onNegativeButtonClicked()
                    dismiss()
                }
                if (textNegativeButton != null && textNegativeButton != -1) {
                    btnNegative.text = getString(textNegativeButton!!)
                }
            }
        }
        with(requireNotNull(viewBinding)) {
            btnPositiveNeutral.setOnClickListener {
                // Passes bookId from the arguments (0 when none was given) before dismissing.
                callbackListener.onPositiveButtonClicked(bookId)
                dismiss()
            }
            if (textPositiveNeutralButton != null && textPositiveNeutralButton != -1) {
                btnPositiveNeutral.text = getString(textPositiveNeutralButton!!)
            }
        }
        with(binding) {
            if (textMainTitle != null && textMainTitle != -1) {
                textViewMainTitle.text = getString(textMainTitle!!)
            }
            // Made visible only when a text id is given; otherwise the view keeps its layout
            // visibility.
            if (textSecondaryTitle != null && textSecondaryTitle != -1) {
                textViewSecondTitleTitle.text = getString(textSecondaryTitle!!)
                textViewSecondTitleTitle.isVisible = true
            }
        }
    }
}
