/*
 * Builds a SettingsAnalytics in the form Koin uses for a definition: a function of the scope and
 * the call's parameters.
 */
package ru.calvovel.android.reader.readernew.additional.settings.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reader.readernew.additional.settings.analytics.SettingsAnalytics
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.resourceprovider.ResourceProvider

class SettingsModuleSettingsModuleLambdaInlinedScopedOfDefaultClosure0x1x1 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The parameters are ignored; both dependencies come from the scope.
        return SettingsAnalytics(
            scope.get<ReaderBridge>(),
            scope.get<ResourceProvider>()
        )
    }
}
