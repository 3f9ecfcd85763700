/*
 * Shows a dialog about paper-book conditions. Its conditions text carries a link that dismisses
 * the dialog, and its footer turns the partner store name into a tappable link. Taps on that name
 * go to PaperOfferLinkListener, which opens a page through the injected customTabsOpen. The view
 * binding lives only between onCreateView and onDestroyView, and onResume sizes the window for the
 * current display breakpoint.
 */
package ru.calvovel.android.subscription.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import com.google.android.material.color.MaterialColors
import org.koin.android.ext.android.inject
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.commons.extensions.Link
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.extensions.makeLinks
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.databinding.FragmentPaperOfferBinding
import ru.calvovel.android.subscription.ui.ext.applyTextWithLinks

class PaperOfferFragment : DialogFragment(R.layout.fragment_paper_offer) {

    /**
     * Non-null only while the view exists; it is cleared in onDestroyView so the fragment does not
     * keep the old view tree.
     */
    private var binding: FragmentPaperOfferBinding? = null
    internal val customTabsOpen by inject<CustomTabsOpen>()

    override fun getTheme(): Int {
        return ru.calvovel.android.commons.R.style.DialogStyleNoTitle
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built with the theme from getTheme, so the no-title dialog style applies.
        return object : Dialog(requireContext(), theme) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaperOfferBinding.inflate(inflater, container, false)
        val text = getText(ru.calvovel.android.strings.R.string.litres_subscription_info_view_paper_books_conditions)
        // The trailing lambda passed to applyTextWithLinks dismisses this dialog.
        binding!!.textViewConditions.applyTextWithLinks(text, "https://www.bookstore.example/landing/bonus-change/") {
            dismiss()
        }

        // This one value is inserted into the footer format and is also the link's match text and
        // event, so the three always agree.
        val partnerStoreName = getString(ru.calvovel.android.strings.R.string.subscription_period_paper_offer_chitai_gorod_quotes)
        val textViewFooter = getString(ru.calvovel.android.strings.R.string.about_cashback_footer, partnerStoreName)
        binding!!.textViewFooter.text = textViewFooter
        // The link colour is resolved from a theme attribute through the title view's context.
        binding!!.textViewFooter.makeLinks(
            Link(
                partnerStoreName,
                color = MaterialColors.getColor(
                    binding!!.textViewTitle,
                    ru.calvovel.android.design.R.attr.colorAccentBlueContent
                ),
                linkEvent = partnerStoreName
            ) to PaperOfferLinkListener(partnerStoreName, this@PaperOfferFragment)
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume, so the window layout is recomputed for the current breakpoint.
        dialog?.window?.let { window ->
            when (val displayBreakpoint = window.context.getDisplayBreakpoint()) {
                DisplayBreakpoint.PHONE -> {
                    // Phones get a window that fills the screen and has no background drawable.
                    window.setLayout(MATCH_PARENT, MATCH_PARENT)
                    window.setBackgroundDrawable(null)
                }
                else -> {
                    // Every non-phone breakpoint is 400dp wide; TABLET wraps its height, while any
                    // other breakpoint gets a fixed 600dp.
                    window.setLayout(
                        400.dpToPx(),
                        if (displayBreakpoint == DisplayBreakpoint.TABLET) WRAP_CONTENT else 600.dpToPx()
                    )
                    window.setBackgroundDrawableResource(R.drawable.paper_offer_bg)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs after onCreateView, so binding is already set here.
        binding!!.imageViewClose.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun newInstance() = PaperOfferFragment()
    }
}
