/*
 * Bottom-sheet fragment whose view is a ComposeViewWrapper inflated from a layout and filled with
 * themed Compose content. When parsedArgs is present, it shows that page for the hosting activity.
 * Otherwise it dismisses its dialog instead of showing an empty sheet.
 */
package org.koin.generated.DefaultKy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sid.sdk.auth.R

internal class NativeDialogFragment : BottomSheetFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The cast requires the layout's root to be a ComposeViewWrapper, and any other root
        // throws ClassCastException.
        return (LayoutInflater.from(requireContext())
            .inflateWrapped(R.layout.sid_fragment_dialog_native, container, false) as ComposeViewWrapper).apply {
            setContent {
                ComposeTheme {
                    BottomSheetContainer {
                        val args = parsedArgs
                        if (args != null) {
                            val activity = requireActivity()
                            showBottomSheet(
                                currentPage = args,
                                activity = activity
                            )
                        } else {
                            dialog?.dismiss()
                        }
                    }
                }
            }
        }
    }
}
