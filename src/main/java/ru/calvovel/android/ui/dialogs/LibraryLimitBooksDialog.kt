/*
 * Shows a dialog built from its own layout, where both the forward button and the close icon only
 * dismiss it. The view binding lives only between init and onDestroyView. Callers get an instance
 * through newBuilder().build().
 */
package ru.calvovel.android.ui.dialogs

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.databinding.DialogLibraryLimitBooksBinding

@StabilityInferred(parameters = 0)
open class LibraryLimitBooksDialog : BaseDialogFragment() {

    private var binding: DialogLibraryLimitBooksBinding? = null

    override fun getScreenName(): String {
        return "DIALOG_LIBRARY_LIMIT_BOOKS"
    }

    override fun init(savedInstanceState: Bundle?) {

        // This needs the dialog's view to exist already, because requireView throws when it is
        // absent.
        binding = DialogLibraryLimitBooksBinding.bind(requireView())

        binding!!.btnLibLimitForward.setOnClickListener {
            dismiss()
        }

        binding!!.ivLibLimitClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        // This is cleared before the super call so the destroyed view is not kept alive until the
        // next init.
        binding = null
        super.onDestroyView()
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_library_limit_books
    }

    @StabilityInferred(parameters = 1)
    class Builder {
        /**
         * Each build returns a fresh dialog with no arguments.
         */
        fun build(): BaseDialogFragment = newInstance()
    }

    companion object {
        private fun newInstance() = LibraryLimitBooksDialog()

        fun newBuilder() = Builder()
    }
}
