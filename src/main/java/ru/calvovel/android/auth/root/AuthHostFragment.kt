/*
 * Hosts the authorization flow in a dialog fragment whose content is drawn with Compose. The view
 * model receives the start arguments from the fragment bundle and emits UI actions. OpenScreen
 * renders AuthLayout around that screen's content, and CloseAuth calls the navigation's
 * closeAuthFlow. Back presses from the activity dispatcher and from the dialog both reach the same
 * callback. On attach, the fragment's Koin scope is linked to the scope from AuthScopeHolder, so
 * dependencies defined there resolve here.
 */
package ru.calvovel.android.auth.root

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
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

import ru.calvovel.android.auth.navigation.AuthNavigation
import ru.calvovel.android.auth.navigation.AuthScreen
import ru.calvovel.android.auth.presentation.compose.AuthLayout
import ru.calvovel.android.commons.baseui.fragments.ScalableDialogFragment
import ru.calvovel.android.commons.ui.BackPressedCallbackController
import ru.calvovel.android.core.models.auth.StartAuthArgs

class AuthHostFragment : ScalableDialogFragment(), BackPressedCallbackController, AndroidScopeComponent {

    private val authScopeHolder: AuthScopeHolder by inject()
    /**
     * The parameters lambda reads startAuthArgs only when the view model is first created, so the
     * later declaration is fine. The value is null if the fragment was built without newInstance.
     */
    private val viewModel: AuthViewModel by viewModel(parameters = { parametersOf(startAuthArgs) })
    private val navigation: AuthNavigation by inject()
    override val scope: Scope by fragmentScope()
    /**
     * NONE skips synchronization, which relies on the value being read on a single thread, as
     * lifecycle callbacks are.
     */
    private val startAuthArgs: StartAuthArgs? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<StartAuthArgs>(START_AUTH_ARGS_KEY)
    }

    /**
     * This starts enabled. Because it is registered with the fragment as owner, the dispatcher
     * uses it only while the fragment is at least started.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed(): Unit = viewModel.openPrevScreen()
    }

    /**
     * Both None and CloseAuth yield null, so nothing is drawn for them. CloseAuth is acted on by
     * the LaunchedEffect instead.
     */
    private val AuthViewModel.UiAction.authScreenOrNull
        get() = when (this) {
            AuthViewModel.UiAction.None -> null
            is AuthViewModel.UiAction.OpenScreen -> screen
            AuthViewModel.UiAction.CloseAuth -> null
        }

    /**
     * Only SelectCountry counts here, and for it the close button is hidden.
     */
    private val AuthScreen.hasFullScreenList
        get() = when (this) {
            AuthScreen.SelectCountry -> true
            else -> false
        }

    /**
     * On StartAuth, AuthLayout receives a null back action.
     */
    private fun AuthScreen.onNavBackClickAction() = when (this) {
        AuthScreen.StartAuth -> null
        else -> viewModel::openPrevScreen
    }

    init {
        // Create the view model as soon as the fragment is created
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                // Reading the property is what forces the viewModel delegate. This creates the
                // view model at ON_CREATE, before any view exists.
                viewModel
            }
        })
    }

    companion object {
        private const val START_AUTH_ARGS_KEY = "AuthHostFragment.START_AUTH_ARGS"
        fun newInstance(startAuthArgs: StartAuthArgs): AuthHostFragment = AuthHostFragment().apply {
            arguments = Bundle().apply {
                putParcelable(START_AUTH_ARGS_KEY, startAuthArgs)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // Linking at attach makes the auth scope's definitions available before onCreateView
        // composes the screens.
        scope.linkTo(authScopeHolder.initScope())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val uiAction by viewModel.uiActionFlow
                .collectAsStateWithLifecycle(initialValue = AuthViewModel.UiAction.None, viewLifecycleOwner)
            val authScreen = uiAction.authScreenOrNull
            authScreen?.let { screen ->
                AuthLayout(
                    onNavBackClick = remember(key1 = screen) {
                        screen.onNavBackClickAction()
                    },
                    onCloseClick = remember {
                        viewModel::closeAuthFlow
                    },
                    showCloseButton = !screen.hasFullScreenList,
                ) {
                    AuthScreenContent(
                        componentHost = this@AuthHostFragment,
                        authScreen = screen
                    )
                }
            }

            // The effect restarts only when uiAction changes. An equal CloseAuth emitted again
            // does not call closeAuthFlow a second time.
            LaunchedEffect(key1 = uiAction) {
                if (uiAction == AuthViewModel.UiAction.CloseAuth) {
                    navigation.closeAuthFlow()
                }
            }
        }
    }

    /**
     * Dialog back presses take the same path as dispatcher ones, so both open the previous screen.
     */
    override fun onDialogBackPressed(): Unit = backPressedCallback.handleOnBackPressed()

    override fun onStop() {
        super.onStop()
        // This runs on every stop, including when the app goes to the background, not only on
        // dismissal.
        hideKeyboard()
    }
}
