package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.navigator.PdfReaderNavigatorImpl

/**
 * Koin factory for PdfReaderNavigatorImpl, a new instance per request: its constructor argument is
 * resolved from the scope by type.
 */
internal class NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> PdfReaderNavigatorImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): PdfReaderNavigatorImpl =
        PdfReaderNavigatorImpl(scope.get())
}
