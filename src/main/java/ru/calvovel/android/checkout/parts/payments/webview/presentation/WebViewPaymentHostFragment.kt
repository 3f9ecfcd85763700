/*
 * Hosts the WebView payment screen as a Compose view inside a fragment. On attach, its Koin scope
 * is linked to the payment scope and back presses are routed to the view model. The fragment
 * removes itself when the view model emits CloseScreen.
 */
package ru.calvovel.android.checkout.parts.payments.webview.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle

import org.koin.androidx.scope.ScopeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.calvovel.android.checkout.di.getPaymentScope
import ru.calvovel.android.checkout.parts.payments.webview.presentation.compose.WebViewPaymentScreen
import ru.calvovel.android.checkout.parts.payments.webview.presentation.viewmodel.WebViewPaymentUIAction
import ru.calvovel.android.checkout.parts.payments.webview.presentation.viewmodel.WebViewPaymentViewModel
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.design.compose.theme.LitresTheme

class WebViewPaymentHostFragment : ScopeFragment() {

    internal val viewModel by viewModel<WebViewPaymentViewModel>()

    /**
     * The callback is enabled from the start, so back presses go to the view model and not to
     * default back handling.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackPressed()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Linking happens here, before the lazy viewModel is first read in onCreateView. This lets
        // the view model's dependencies resolve from the payment scope.
        scope.linkTo(getPaymentScope())
        // Registering with the fragment as lifecycle owner makes the callback active only while
        // the fragment is started. It is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).also {
            // Disposing with the view tree's lifecycle ties the composition to the fragment's view
            // rather than to the fragment. This matters because the fragment can outlive its view.
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            it.setContent { LitresTheme { WebViewPaymentScreen(viewModel) } }
            // Actions are observed through viewLifecycleOwner, so the subscription ends with the
            // view.
            viewModel.uiAction.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
                when (it) {
                    is WebViewPaymentUIAction.CloseScreen -> {
                        // Allowing state loss means the removal does not throw if it runs after
                        // the state has been saved. In that case the removal may be missing after
                        // restoration.
                        parentFragmentManager.beginTransaction().remove(this)
                            .commitAllowingStateLoss()
                    }
                }
            }
        }
}
