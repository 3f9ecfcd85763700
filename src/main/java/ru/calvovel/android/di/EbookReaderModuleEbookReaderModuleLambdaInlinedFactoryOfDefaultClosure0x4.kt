/*
 * Creates a DownloadNewFileScreenNavigator wrapping the AppNavigator resolved from the calling
 * scope; invoke ignores its parameters holder, so every lookup builds it the same way.
 */
package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.shared.reader.navigation.DownloadNewFileScreenNavigator

internal class EbookReaderModuleEbookReaderModuleLambdaInlinedFactoryOfDefaultClosure0x4 : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, it: ParametersHolder): Any = DownloadNewFileScreenNavigator(
        scope.get<AppNavigator>()
    )
}
