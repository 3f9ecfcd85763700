/*
 * Shows an informational dialog built from the fragment_litres_offer_info layout, which the user
 * closes with its close image. The view is inflated in onCreateView and the close listener is
 * attached in onViewCreated. Each onResume then resizes the dialog window by display breakpoint:
 * full screen with no background on phones, otherwise 400 dp wide with a paper background. The
 * binding exists only between onCreateView and onDestroyView.
 */
package ru.calvovel.android.subscription.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.databinding.FragmentLitresOfferInfoBinding

class LitresOfferInfoFragment : DialogFragment(R.layout.fragment_litres_offer_info) {
    /**
     * Non-null only from onCreateView until onDestroyView; the !! reads in this class rely on
     * being called inside that span.
     */
    private var binding: FragmentLitresOfferInfoBinding? = null

    override fun getTheme() = ru.calvovel.android.commons.R.style.DialogStyleNoTitle

    /**
     * Builds a plain Dialog with the theme returned by getTheme, so the no-title style applies to
     * its window.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        object : Dialog(requireContext(), theme) {
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLitresOfferInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    /**
     * Runs on every resume, so the window size is reapplied from the current breakpoint each time
     * the dialog comes back.
     */
    override fun onResume() {
        super.onResume()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val displayBreakPoint = window.context.getDisplayBreakpoint()
                val widthDp = 400
                if (displayBreakPoint == DisplayBreakpoint.PHONE) {
                    // Full screen on phones
                    window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    window.setBackgroundDrawable(null)
                } else {
                    // Tablets get a WRAP_CONTENT height; any other non-phone breakpoint gets a
                    // fixed 600 dp, giving a 400 by 600 dp window.
                    val heightDp =
                        if (displayBreakPoint == DisplayBreakpoint.TABLET) {
                            WindowManager.LayoutParams.WRAP_CONTENT
                        } else {
                            600.dpToPx()
                        }
                    window.setLayout(widthDp.dpToPx(), heightDp)
                    window.setBackgroundDrawableResource(R.drawable.paper_offer_bg)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            imageViewClose.setOnClickListener { dismiss() }
        }
    }

    companion object {
        fun newInstance(): LitresOfferInfoFragment =
            LitresOfferInfoFragment()
    }
}
