/*
 * Creates a SetBookClosedUseCase over the LTPreferences resolved from the calling scope, one new
 * use case per factory lookup; lookup parameters are ignored.
 */
package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.shared.reader.usecase.SetBookClosedUseCase

internal class EbookReaderModuleEbookReaderModuleLambdaInlinedFactoryOfDefaultClosure0x3 : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, it: ParametersHolder): Any = SetBookClosedUseCase(
        scope.get<LTPreferences>()
    )
}
