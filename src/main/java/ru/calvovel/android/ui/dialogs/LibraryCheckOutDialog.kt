/*
 * Confirmation dialog that receives an integer puid through its arguments. On OK it posts that
 * puid to the parent fragment manager under REQUEST_KEY_LIBRARY_CHECKED_OUT, stored as
 * ARG_PUID_LIBRARY_CHECKED_OUT, and then dismisses. Cancel dismisses without posting a result.
 * Create it through newInstance, because init reads the arguments with requireArguments, which
 * throws if there are none.
 */
package ru.calvovel.android.ui.dialogs

import android.os.Bundle
import androidx.core.os.bundleOf
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.databinding.DialogLibraryCheckOutBinding

class LibraryCheckOutDialog: BaseDialogFragment() {

    var checkOutBinding: DialogLibraryCheckOutBinding? = null

    override fun getLayoutResId() = R.layout.dialog_library_check_out

    override fun init(savedInstanceState: Bundle?) {
        // Binds to the view the base class inflated from getLayoutResId, so this must run after
        // that view exists.
        checkOutBinding = DialogLibraryCheckOutBinding.bind(requireView())
        checkOutBinding!!.btnLibraryCheckOutOk.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                REQUEST_KEY_LIBRARY_CHECKED_OUT,
                bundleOf(
                    ARG_PUID_LIBRARY_CHECKED_OUT to requireArguments().getInt(
                        "extra_key_puid_library_checked_out"
                    )
                )
            )
            // Allowing state loss lets the dismissal go through even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
        checkOutBinding!!.btnLibraryCheckOutCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun getScreenName(): String = "LIBRARY UNITE ERROR DIALOG"

    companion object {
        const val ARG_PUID_LIBRARY_CHECKED_OUT = "arg_puid_library_checked_out"
        const val REQUEST_KEY_LIBRARY_CHECKED_OUT = "request_key_library_checked_out"

        @JvmStatic
        fun newInstance(puid: Int): LibraryCheckOutDialog {
            val fragment = LibraryCheckOutDialog()

            fragment.arguments = bundleOf(
                "extra_key_puid_library_checked_out" to puid
            )

            return fragment
        }
    }
}
