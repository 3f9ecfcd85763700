/*
 * Builds an OpenPdfScenario around the AppNavigator resolved from the calling scope; the
 * parameters holder is not read, so lookup parameters have no effect.
 */
package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.shared.reader.navigation.OpenPdfScenario

internal class EbookReaderModuleEbookReaderModuleLambdaInlinedFactoryOfDefaultClosure0x2 : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, it: ParametersHolder): Any = OpenPdfScenario(
        scope.get<AppNavigator>()
    )
}
