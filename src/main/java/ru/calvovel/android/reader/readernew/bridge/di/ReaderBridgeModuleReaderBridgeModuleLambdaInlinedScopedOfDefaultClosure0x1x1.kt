/*
 * Creates the bridge implementation for the reader scope, taking the ads controller and app
 * configuration from the scope that resolves it.
 */
package ru.calvovel.android.reader.readernew.bridge.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.reader.readernew.ads.AdsController
import ru.calvovel.android.reader.readernew.bridge.ReaderBridgeImpl

/**
 * Scoped factory for [ReaderBridgeImpl]; dependencies are resolved from the given [Scope].
 */
class ReaderBridgeModuleReaderBridgeModuleLambdaInlinedScopedOfDefaultClosure0x1x1 :
    (Scope, ParametersHolder) -> ReaderBridgeImpl {
    /**
     * Parameters are ignored, and each dependency must be resolvable from the given scope, or
     * Koin's get throws.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReaderBridgeImpl =
        ReaderBridgeImpl(
            adsController = scope.get<AdsController>(),
            appConfigurationProvider = scope.get<AppConfigurationProvider>(),
        )
}
