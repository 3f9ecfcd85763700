/*
 * Displays one FAQ answer passed in the "faq_details" argument as HTML with tappable links. The
 * layout is inflated directly in onCreateView, and the binding is attached to that view in
 * onViewCreated and dropped in onDestroyView.
 */
package ru.calvovel.android.ui.fragments

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.databinding.FragmentProfileFaqDetailsBinding

class ProfileFAQDetailsFragment : BaseFragment() {
    private var binding: FragmentProfileFaqDetailsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile_faq_details, container, false)
    }

    override fun onDestroyView() {
        this.binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view that onCreateView already inflated. If the argument is missing or
        // empty, the chain below stops and the text view keeps its layout text. For example,
        // "a\n\nb\nc" becomes "a<br><br>b<br>c" before parsing.
        binding = FragmentProfileFaqDetailsBinding.bind(view)

        // Plain-text line breaks are turned into HTML breaks before parsing
        arguments?.getString("faq_details", "")
            ?.takeIf { it.isNotEmpty() }
            ?.replace("\n\n", "<br><br>")
            ?.replace("\n", "<br>")
            ?.let { details ->
                Html.fromHtml(details, Html.FROM_HTML_MODE_COMPACT)?.let {
                    binding!!.tvFaqItemDetails.apply {
                        // Without LinkMovementMethod, the link spans produced by Html.fromHtml
                        // would be displayed but would not respond to taps.
                        movementMethod = LinkMovementMethod.getInstance()
                        text = it
                    }
                }
            }
    }

    companion object
}
