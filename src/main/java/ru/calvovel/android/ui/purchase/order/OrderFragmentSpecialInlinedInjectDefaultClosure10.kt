/*
 * Resolves a NetworkChecker from the Koin instance that AppConfigurationHelper returns for the
 * given ComponentCallbacks, passing the optional qualifier and parameters. Each invoke calls get
 * again.
 */
package ru.calvovel.android.ui.purchase.order

import android.content.ComponentCallbacks
import app.common.di.helpers.AppConfigurationHelper
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.managers.helpers.NetworkChecker

class OrderFragmentSpecialInlinedInjectDefaultClosure10(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> NetworkChecker {
    override fun invoke(): NetworkChecker =
        AppConfigurationHelper.getKoin(callbacks).get(NetworkChecker::class, qualifier, parameters)
}
