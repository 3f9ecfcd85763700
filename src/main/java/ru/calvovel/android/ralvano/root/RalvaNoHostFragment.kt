/*
 * Hosts a dialog fragment whose Compose content follows the UI actions emitted by a view model. An
 * OpenScreen action picks the screen shown by RalvaNoHostContent, and Close makes the navigation
 * object close the attach flow. The arguments given to newInstance reach the view model as its
 * parameters. Back presses from both the activity dispatcher and the dialog lead to
 * viewModel.openPrevScreen. The fragment's Koin scope is linked to the holder's scope in onAttach.
 */
package ru.calvovel.android.ralvano.root

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent
import ru.calvovel.android.ralvano.navigation.AttachUserPhoneNavigation
import ru.calvovel.android.ralvano.navigation.AttachUserPhoneScreen
import ru.calvovel.android.auth.presentation.compose.AuthLayout
import ru.calvovel.android.commons.baseui.fragments.ScalableDialogFragment
import ru.calvovel.android.commons.ui.BackPressedCallbackController
import ru.calvovel.android.core.models.auth.RalvaNoArgs

class RalvaNoHostFragment : ScalableDialogFragment(), BackPressedCallbackController, AndroidScopeComponent {

    private val scopeHolder: RalvaNoScopeHolder by inject()

    /**
     * Reads the parcelable that newInstance stored under ARG_TYPE and passes it to the view model,
     * or null when the fragment has no arguments.
     */
    private val viewModel: RalvaNoViewModel by viewModel(
        parameters = { parametersOf(arguments?.getParcelable<RalvaNoArgs>(ARG_TYPE)) }
    )
    private val navigation: AttachUserPhoneNavigation by inject()

    override val scope: Scope by fragmentScope()

    /**
     * The callback is enabled from the start, so while it is registered each activity back press
     * goes to the view model.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = viewModel.openPrevScreen()
    }

    init {
        // Create the view model as soon as the fragment is created
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> viewModel
                else -> Unit
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Because the fragment is passed as the lifecycle owner, the callback's registration
        // follows the fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        // After linking, definitions in the holder's scope can be resolved through this fragment's
        // scope.
        scope.linkTo(scopeHolder.initScope())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposing on the view tree's destruction matches the collection below, which runs on
            // viewLifecycleOwner.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Until the first emission the value is None, so no screen is shown.
                val uiAction by viewModel.uiActionFlow.collectAsStateWithLifecycle(
                    initialValue = RalvaNoViewModel.UiAction.None,
                    lifecycleOwner = viewLifecycleOwner,
                )
                val screen = authScreenOrNull(uiAction)
                // Computed again only when the screen changes, and it is null for every screen
                // except VerifyOtp.
                val navBackClick = remember(screen) { onNavBackClickAction(screen) }
                val onCloseClick = remember { viewModel::closeAttachFlow }
                AuthLayout(
                    onBack = navBackClick,
                    onClose = onCloseClick,
                ) {
                    RalvaNoHostContent(
                        parentFragmentManager = this@RalvaNoHostFragment,
                        currentScreen = screen
                    )
                }
                // Keyed on uiAction, so the effect runs again for each new action, but only Close
                // calls the navigation.
                LaunchedEffect(uiAction) {
                    if (uiAction == RalvaNoViewModel.UiAction.Close) {
                        navigation.closeAttachFlow()
                    }
                }
            }
        }
    }

    /**
     * Both None and Close map to null, so after Close the content has no screen while the flow
     * closes.
     */
    private fun authScreenOrNull(action: RalvaNoViewModel.UiAction): AttachUserPhoneScreen? = when (action) {
        RalvaNoViewModel.UiAction.None -> null
        is RalvaNoViewModel.UiAction.OpenScreen -> action.screen
        RalvaNoViewModel.UiAction.Close -> null
    }

    // Back navigation is only available on the OTP verification screen
    private fun onNavBackClickAction(screen: AttachUserPhoneScreen?) =
        if (screen == AttachUserPhoneScreen.VerifyOtp) viewModel::openPrevScreen else null

    /**
     * Dialog back presses take the same path as activity back presses.
     */
    override fun onDialogBackPressed() = callback.handleOnBackPressed()

    override fun onStop() {
        super.onStop()
        // Hides the keyboard each time the fragment stops.
        hideKeyboard()
    }

    companion object {
        /**
         * Putting the args in the arguments bundle keeps them across recreation, which is where
         * the viewModel delegate reads them.
         */
        fun newInstance(ralvaNoArgs: RalvaNoArgs): RalvaNoHostFragment {
            val fragment = RalvaNoHostFragment()
            fragment.arguments = Bundle().also {
                it.putParcelable(ARG_TYPE, ralvaNoArgs)
            }
            return fragment
        }

        private const val ARG_TYPE = "RalvaNoHostFragment.ARG_TYPE"
    }
}
