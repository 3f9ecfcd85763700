/*
 * Koin definition that builds OpenComposeReaderScenario from AppNavigator, CurrentActivityProvider
 * and the main-activity flag use case. Resolving that flag pulls in the 0x5 definition and then
 * the 0x4 one, and the whole chain is created anew on each call. Parameters are ignored.
 */
package ru.calvovel.android.reader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.reader.readernew.domain.usecase.IsReaderInMainActivityEnabledUseCase
import ru.calvovel.android.reader.readernew.navigation.OpenComposeReaderScenario

class ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    Function2<Scope, ParametersHolder, OpenComposeReaderScenario> {
    override fun invoke(scope: Scope, holder: ParametersHolder): OpenComposeReaderScenario =
        OpenComposeReaderScenario(
            appNavigator = scope.get<AppNavigator>(),
            isReaderInMainActivityEnabled = scope.get<IsReaderInMainActivityEnabledUseCase>(),
            currentActivityProvider = scope.get<CurrentActivityProvider>(),
        )
}
