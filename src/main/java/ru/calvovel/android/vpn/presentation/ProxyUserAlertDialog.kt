/*
 * Shows a full-screen dialog whose content follows the stream of proxy states. Each active state
 * re-renders composable content from the screen arguments, that state and the dialog itself. Any
 * other state closes the dialog, so the user cannot dismiss it.
 */
package ru.calvovel.android.vpn.presentation

import android.content.Context
import android.view.LayoutInflater
import androidx.activity.ComponentDialog
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.core.models.proxy.ProxyScreenArgs
import ru.calvovel.android.feature.check.proxy.R
import ru.calvovel.android.feature.check.proxy.databinding.DialogProxyEnabledBinding
import ru.calvovel.android.proxy.domain.GetProxyStateFlowUseCase
import ru.calvovel.android.proxy.domain.ProxyStateDomain
import ru.calvovel.android.vpn.domain.RefreshProxyStateUseCase

class ProxyUserAlertDialog(
    proxyScreenArgs: ProxyScreenArgs,
    context: Context,
) : ComponentDialog(context, R.style.Theme_Litres_ProxyFullScreenDialog), KoinComponent {

    /**
     * Both use cases are resolved through Koin; the refresh one is internal so a closure in this
     * package can call it.
     */
    internal val getProxyStateFlowUseCase: GetProxyStateFlowUseCase by inject()
    internal val refreshProxyStateUseCase: RefreshProxyStateUseCase by inject()

    init {
        val binding = DialogProxyEnabledBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Back press and outside touches cannot close it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The collection runs in the dialog's lifecycle scope and is cancelled when that lifecycle
        // is destroyed.
        lifecycle.coroutineScope.launch {
            getProxyStateFlowUseCase().collect { proxyState ->
                when (proxyState) {
                    is ProxyStateDomain.ProxyIsActive -> {
                        // Each new active state replaces the previous content.
                        binding.root.setContent {
                            ProxyAlertThemeContent(proxyScreenArgs, proxyState, this@ProxyUserAlertDialog)
                        }
                    }

                    is ProxyStateDomain.Initial, is ProxyStateDomain.NoProxy, is ProxyStateDomain.Unknown -> {
                        // Exceptions from dismiss are swallowed, so collection keeps running.
                        try {
                            dismiss()
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        }
    }
}
