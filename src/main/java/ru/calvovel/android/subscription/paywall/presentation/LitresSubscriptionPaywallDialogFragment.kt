/*
 * Dialog that shows a subscription paywall built from data passed in its arguments. newInstance
 * stores the data in a Bundle, buildParameters reads it back to create the view model, and the
 * view model's uiState drives the title, action button, description and advantage list. Tapping
 * the action button posts an empty fragment result under SUBSCRIPTION_PAYWALL_RESULT and
 * dismisses, while the close button only dismisses. The binding exists only between onCreateView
 * and onDestroyView.
 */
package ru.calvovel.android.subscription.paywall.presentation

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.dialogs.BaseScopeDialogFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.utils.TextParts
import ru.calvovel.android.core.utils.toSpannableString
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.databinding.FragmentSubscriptionPaywallBinding
import ru.calvovel.android.subscription.paywall.domain.model.LitresSubscriptionPaywallValidData

class LitresSubscriptionPaywallDialogFragment : BaseScopeDialogFragment(true) {
    /**
     * Created lazily on first access, which runs buildParameters against this fragment's
     * arguments.
     */
    private val viewModel: LitresSubscriptionPaywallViewModel by viewModel { buildParameters(this) }

    /**
     * Non-null only while the view exists; the !! uses below rely on that.
     */
    private var binding: FragmentSubscriptionPaywallBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSubscriptionPaywallBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before the view goes away so the fragment does not hold on to the destroyed view
        // hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            circleButtonSubscriptionPaywallClose.setOnClickListener {
                dismiss()
            }
            textViewSubscriptionPaywallAction.setOnClickListener {
                // The result carries no extras; the listener only learns that the action was
                // chosen before the dialog closes.
                setFragmentResult(SUBSCRIPTION_PAYWALL_RESULT, bundleOf())
                dismiss()
            }
            textViewSubscriptionPaywallTerms.apply {
                // Builds the terms line from two links joined by a plain text part; each link
                // opens its URL in an external activity through ACTION_VIEW.
                text = listOf(
                    TextParts.Link(
                        getString(R.string.terms_of_use_text),
                        "https://www.books.example/pages/oferta/",
                        { url -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) },
                        false,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.accent_blue_content
                        )
                    ),
                    TextParts.Text(getString(R.string.and_with_space)),
                    TextParts.Link(
                        getString(R.string.privacy_policy_text),
                        "https://www.books.example/static/inc/ru/privacy_policy.html",
                        { url -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) },
                        false,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.accent_blue_content
                        )
                    ),
                ).toSpannableString()
                // Needed so taps on the spans in the text reach their link handlers.
                movementMethod = LinkMovementMethod.getInstance()
            }
            recyclerViewSubscriptionPaywallItemList.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // Only the advantage delegate is registered here; the Content state's list is
                // submitted to this adapter later.
                adapter = CompositeAdapter.Builder()
                    .add(LitresSubscriptionPaywallAdvantageAdapter())
                    .build()
            }
        }
        // Returns CONSUMED, so window insets stop here and are not dispatched to the child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { v, insets ->
            WindowInsetsCompat.CONSUMED
        }

        viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { uiState ->
            when (uiState) {
                // Initial leaves the views untouched.
                LitresSubscriptionPaywallUIState.Initial -> {}
                is LitresSubscriptionPaywallUIState.Content -> {
                    binding!!.apply {
                        // A null actionColor falls back to the accent_blue_surface color for the
                        // button tint.
                        textViewSubscriptionPaywallAction.backgroundTintList = ColorStateList.valueOf(
                            uiState.actionColor
                                ?: ContextCompat.getColor(requireContext(), R.color.accent_blue_surface)
                        )
                        textViewSubscriptionPaywallActionDescription.text = uiState.actionDescription
                        textViewSubscriptionPaywallAction.text = uiState.actionText
                        textViewSubscriptionPaywallTitle.text = uiState.title
                        (recyclerViewSubscriptionPaywallItemList.adapter as CompositeAdapter).submitList(
                            uiState.advantagesItemList
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads the paywall data under SUBSCRIPTION_PAYWALL_ARG_KEY with the typed getParcelable on
     * API 33 and up and the older generic overload below that, then wraps it in the view model's
     * Params. A missing argument Bundle or a missing value throws IllegalStateException.
     */
    private fun buildParameters(fragment: LitresSubscriptionPaywallDialogFragment): ParametersHolder {
        val paywallData = fragment.requireArguments().let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                SUBSCRIPTION_PAYWALL_ARG_KEY,
                LitresSubscriptionPaywallValidData::class.java
            ) else (it.getParcelable<LitresSubscriptionPaywallValidData>(SUBSCRIPTION_PAYWALL_ARG_KEY))
        }
        return if (paywallData != null) parametersOf(LitresSubscriptionPaywallViewModel.Params(paywallData))
        else throw IllegalStateException("Required args")
    }

    companion object {
        internal const val SUBSCRIPTION_PAYWALL_ARG_KEY = "SUBSCRIPTION_PAYWALL_ARG_KEY"
        const val SUBSCRIPTION_PAYWALL_RESULT = "SUBSCRIPTION_PAYWALL_RESULT"

        @JvmStatic
        fun newInstance(paywall: LitresSubscriptionPaywallValidData) =
            LitresSubscriptionPaywallDialogFragment().apply {
                // The only place in this class that sets the argument buildParameters requires.
                arguments = bundleOf(SUBSCRIPTION_PAYWALL_ARG_KEY to paywall)
            }
    }
}
