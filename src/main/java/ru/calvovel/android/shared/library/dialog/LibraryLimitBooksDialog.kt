/*
 * Dialog with two actions: a forward button that calls the injected navigator's openMyBooksLibrary
 * and then dismisses, and a close icon that only dismisses. The view binding is attached in init
 * to the already inflated layout and released in onDestroyView.
 */
package ru.calvovel.android.shared.library.dialog

import android.os.Bundle

import org.koin.android.ext.android.inject

import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.library.R
import ru.calvovel.android.library.databinding.DialogLibraryLimitBooksBinding

class LibraryLimitBooksDialog : BaseDialogFragment() {
    private var viewBinding: DialogLibraryLimitBooksBinding? = null

    internal val appNavigator: AppNavigator by inject()

    public override fun init(savedInstanceState: Bundle?) {
        // requireView throws if no view exists yet, so this must run only after the layout is
        // inflated.
        viewBinding = DialogLibraryLimitBooksBinding.bind(requireView())

        viewBinding!!.btnLibLimitForward.setOnClickListener {
            appNavigator.openMyBooksLibrary()
            dismiss()
        }
        viewBinding!!.ivLibLimitClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no views once they are destroyed.
        viewBinding = null
        super.onDestroyView()
    }

    override fun getLayoutResId(): Int = R.layout.dialog_library_limit_books

    override fun getScreenName(): String = "DIALOG_LIBRARY_LIMIT_BOOKS"

    companion object {
        /**
         * Takes no arguments, so no Bundle is set on the fragment.
         */
        fun newInstance() = LibraryLimitBooksDialog()
    }
}
