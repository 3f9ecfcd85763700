/*
 * Shows the proxy screen only while the proxy state reports an active proxy.
 */
package ru.calvovel.android

import android.content.Context
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.proxy.domain.ProxyStateDomain
import ru.calvovel.android.ui.activities.MainActivity

internal class ShowProxyAction(
    private val navigator: AppNavigatorImpl
) : (BaseNavigation, Context) -> Unit {

    override fun invoke(navigation: BaseNavigation, context: Context) {
        // The state flow's current value is read once at call time. If the proxy is active and the
        // context is a MainActivity, showProxyIfNecessaryBlock runs in that activity's lifecycle
        // scope; otherwise nothing happens.
        if (navigator.getProxyStateFlowUseCase().value is ProxyStateDomain.ProxyIsActive) {
            (context as? MainActivity)?.lifecycleScope?.launch {
                navigator.showProxyIfNecessaryBlock()
            }
        }
    }
}
