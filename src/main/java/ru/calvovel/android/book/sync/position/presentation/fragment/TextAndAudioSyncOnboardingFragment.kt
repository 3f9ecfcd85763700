/*
 * Shows a full-screen dialog offering to switch between the text and audio versions of a book,
 * with every decision made by a view model built from the EntrySource in the arguments. init binds
 * the view, subscribes to UI state and one-shot events, tells the view model the dialog opened,
 * then asks it for data. A Data state fills the views. Each finish state closes the dialog, after
 * first posting a fragment result or launching an external view intent where needed.
 */
package ru.calvovel.android.book.sync.position.presentation.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.calvovel.android.book.sync.position.R
import ru.calvovel.android.book.sync.position.api.external.entity.EntrySource
import ru.calvovel.android.book.sync.position.databinding.TextAndAudioSyncOnboardingFragmentBinding
import ru.calvovel.android.book.sync.position.presentation.viewmodel.TextAndAudioSyncOnboardingEvents
import ru.calvovel.android.book.sync.position.presentation.viewmodel.TextAndAudioSyncOnboardingState
import ru.calvovel.android.book.sync.position.presentation.viewmodel.TextAndAudioSyncOnboardingViewModel
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.mvvm.SingleLiveEvent
import ru.calvovel.android.logger.Logger

internal class TextAndAudioSyncOnboardingFragment : BaseDialogFragment(), AndroidScopeComponent {

    /**
     * This Koin scope is tied to the fragment's lifecycle and is exposed to Koin through
     * AndroidScopeComponent.
     */
    override val scope: Scope by fragmentScope()
    /**
     * The EntrySource is read from the arguments under the same key that newInstance writes. A
     * fragment created without those arguments makes requireArguments throw on first access.
     */
    internal val viewModel: TextAndAudioSyncOnboardingViewModel by viewModel {
        parametersOf(requireArguments().getParcelable<EntrySource>("entry_source_arg_key"))
    }
    private val logger: Logger by inject()

    /**
     * Nullable because it exists only once init has a view. Later code dereferences it with !!, so
     * init must run after the view is created.
     */
    private var binding: TextAndAudioSyncOnboardingFragmentBinding? = null

    override fun getLayoutResId(): Int {
        return R.layout.text_and_audio_sync_onboarding_fragment
    }

    override fun getTheme(): Int {
        return R.style.Theme_Litres_FullScreenSyncDialog
    }

    override fun init(savedInstanceState: Bundle?) {
        // If view is still null here, binding stays null and the binding!! calls below throw.
        binding =
            view?.let { TextAndAudioSyncOnboardingFragmentBinding.bind(it) }

        // Both observers are registered before the view model is asked for data. They deliver only
        // while the fragment is at least STARTED.
        viewModel.uiState.observe(
            fragment = this,
            minActiveState = Lifecycle.State.STARTED,
            block = ::processUiState
        )
        viewModel.events.observe(
            fragment = this,
            minActiveState = Lifecycle.State.STARTED,
            block = ::processEvents
        )

        // The open is reported first. The data requested next arrives as a Data state through the
        // observer above.
        viewModel.onOnboardingOpened()
        viewModel.setupData()

        binding!!.run {
            textAndAudioSyncGoToButton.setOnClickListener {
                viewModel.onGoToAnotherSyncVersionClicked()
            }
            textAndAudioSyncBackToButton.setOnClickListener {
                viewModel.onReturnToCurrentSourceClicked()
            }

            // This listener fires when the user toggles the switch, and also when processUiState
            // sets isChecked to a different value.
            textAndAudioSyncDontShowAgainSwitcher.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onDontShowStateChanged(isChecked)
            }
        }
    }

    private fun processEvents(event: SingleLiveEvent) {
        when (event) {
            is TextAndAudioSyncOnboardingEvents.ForceDismiss -> dismiss()
        }
    }

    /**
     * Empty leaves the views as they are. Every finish state ends in dismiss.
     */
    private fun processUiState(state: TextAndAudioSyncOnboardingState) {
        when (state) {
            is TextAndAudioSyncOnboardingState.Empty -> Unit
            is TextAndAudioSyncOnboardingState.Data -> {
                binding!!.run {
                    textAndAudioSyncLogo.setImageResource(state.logoResId)
                    textAndAudioSyncTitle.setText(state.title)
                    textAndAudioSyncDescription.setText(state.description)
                    textAndAudioSyncGoToButton.setText(state.goToButtonText)
                    textAndAudioSyncBackToButton.setText(state.backToButtonText)

                    // For example, Enabled gives a visible, checked switch and Hidden removes it
                    // from view. Any other value shows it unchecked.
                    textAndAudioSyncDontShowAgainSwitcher.isChecked =
                        state.dontRemindState == TextAndAudioSyncOnboardingState.DontRemindState.Enabled

                    textAndAudioSyncDontShowAgainSwitcher.isVisible =
                        state.dontRemindState != TextAndAudioSyncOnboardingState.DontRemindState.Hidden
                }
            }

            TextAndAudioSyncOnboardingState.FinishStateOpenAnotherVersion -> {
                dismiss()
                // The result is sent under a key the view model chooses, to whichever listener is
                // registered for it, with the go-to-another flag set to true.
                setFragmentResult(
                    viewModel.getKeyForOnboardingResult(),
                    bundleOf(TextAndAudioSyncOnboardingFragmentFactory.ARG_BOOK_SYNCHRONIZED_GO_TO_ANOTHER_CLICKED to true)
                )
            }

            TextAndAudioSyncOnboardingState.FinishStateOpenBookCard -> dismiss()

            is TextAndAudioSyncOnboardingState.FinishStateOpenBookCardInAnotherApp -> {
                val storeUrl = state.url
                val viewIntent =
                    Intent("android.intent.action.VIEW", Uri.parse(storeUrl))

                // First attempt: the plain view intent, started only if some activity resolves it.
                val packageManager = context?.packageManager
                if (packageManager != null && viewIntent.resolveActivity(packageManager) != null) {
                    logger.i("Trying to open alternative app with url = $storeUrl")
                    context?.startActivity(viewIntent)
                    dismiss()
                } else {
                    // Fallback: the same URL with FLAG_ACTIVITY_NEW_TASK, started only if the
                    // package manager lists at least one matching activity. A null context counts
                    // as zero matches.
                    val googlePlayIntent =
                        Intent("android.intent.action.VIEW", Uri.parse(storeUrl))
                    googlePlayIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    if ((context?.packageManager?.queryIntentActivities(googlePlayIntent,
                            0)?.size ?: 0) > 0
                    ) {
                        logger.i("Trying to open Google Play")
                        context?.startActivity(googlePlayIntent)
                        dismiss()
                    } else {
                        logger.i("Google Play not found")
                        // With no handler found, a snackbar with this string is shown before the
                        // dialog closes.
                        showSnack(ru.calvovel.android.strings.R.string.can_not_open_gp, -1)
                        dismiss()
                    }
                }
                // dismiss is reached again after whichever of the three branches ran.
                dismiss()
            }
        }
    }

    companion object {

        /**
         * Writes the EntrySource under the key the viewModel delegate reads back.
         */
        fun newInstance(entrySource: EntrySource): TextAndAudioSyncOnboardingFragment = TextAndAudioSyncOnboardingFragment().apply {
            arguments = Bundle(-1).apply {
                putParcelable("entry_source_arg_key", entrySource)
            }
        }
    }
}
