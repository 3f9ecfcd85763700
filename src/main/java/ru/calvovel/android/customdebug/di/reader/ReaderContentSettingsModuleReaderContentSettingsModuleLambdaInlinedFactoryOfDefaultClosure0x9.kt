package ru.calvovel.android.customdebug.di.reader

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.customdebug.domain.usecase.scenario.GetReaderContentSettingsScenario

/**
 * Koin factory for GetReaderContentSettingsScenario, a new instance per request: each constructor
 * argument is resolved from the scope by type.
 */
class ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x9 :
    (Scope, ParametersHolder) -> GetReaderContentSettingsScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetReaderContentSettingsScenario =
        GetReaderContentSettingsScenario(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
