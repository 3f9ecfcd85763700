/*
 * Shows a full-screen dialog asking the user to confirm their age before adult content.
 * newInstance packs an optional book id and source history under keys owned by the ViewModel,
 * which reads them back. init binds the view, builds the policy text with a tappable
 * privacy-policy link, and forwards both button taps to the ViewModel. The dialog closes only when
 * the ViewModel emits Dismiss. Cancel and outside taps are turned off, and back-key handling is
 * replaced with a key listener.
 */
package ru.calvovel.android.adultdialog.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope
import ru.calvovel.android.adultdialog.R
import ru.calvovel.android.adultdialog.databinding.FragmentAdultContentConfirmationBinding
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.utils.TextParts
import ru.calvovel.android.core.utils.toSpannableString
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.design.R as DesignR
import ru.calvovel.android.strings.R as StringsR

class AdultContentAgeConfirmationDialog : BaseDialogFragment(), AndroidScopeComponent {
    companion object {
        /**
         * Both arguments may be null; with a null book id the ViewModel opens no book after the
         * choice and only dismisses.
         */
        fun newInstance(bookIdToOpen: Long?, sourceInternalHistory: SourceInternalHistory?): AdultContentAgeConfirmationDialog {
            return AdultContentAgeConfirmationDialog().apply {
                arguments = bundleOf(
                    AdultContentAgeConfirmationDialogViewModel.ARG_BOOK_TO_OPEN to bookIdToOpen,
                    AdultContentAgeConfirmationDialogViewModel.ARG_SOURCE_INTERNAL_HISTORY to sourceInternalHistory,
                )
            }
        }
    }

    override val scope: Scope by fragmentScope()
    private val viewModel by viewModel<AdultContentAgeConfirmationDialogViewModel>()

    override fun getLayoutResId() = R.layout.fragment_adult_content_confirmation
    override fun getTheme() = R.style.Theme_Litres_FullScreenDialog

    /**
     * Turning both off leaves closing to the ViewModel's Dismiss event.
     */
    override fun isCancelable() = false
    override fun isCancelableOnClickOutside() = false

    override fun init(savedInstanceState: Bundle?) {
        // Assumes init runs after the view is created; a null view makes the binding null, and the
        // !! below then throws.
        val binding = view?.let { FragmentAdultContentConfirmationBinding.bind(it) }

        with(binding!!) {
            tvAdultContentPolicy.text = listOf(
                TextParts.Text(getString(StringsR.string.adult_content_policy_agreement)),
                TextParts.Link(
                    getString(StringsR.string.adult_content_policy_agreement_second_part),
                    CoreDependencyStorage.coreDependency.privacyPolicyUrl,
                    viewModel::openLink,
                    false,
                    requireContext().resolveColorInt(DesignR.attr.colorAccentBlueContent)
                )
            ).toSpannableString()
            // LinkMovementMethod lets taps reach the link span; without it the link text would not
            // react to clicks.
            binding.tvAdultContentPolicy.movementMethod = android.text.method.LinkMovementMethod.getInstance()

            // Neither button dismisses directly; the dialog waits for the manager's callback to
            // reach the ViewModel.
            buttonAgeConfirmation.setOnClickListener {
                viewModel.onAgeConfirmed()
            }
            buttonAgeDenial.setOnClickListener {
                viewModel.onAgeNotConfirmed()
            }
        }

        // Events are handled only while the view lifecycle is at least STARTED.
        viewModel.events.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            when (it) {
                is AdultContentAgeConfirmationDialogViewModel.AdultContentEvents.Dismiss -> dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupBackButtonListener() {
        // block back button
        view?.let { view ->
            view.requestFocus()

            // The listener is installed only when the view exists.
            dialog?.setOnKeyListener(BlockingKeyListener())
        }
    }
}
