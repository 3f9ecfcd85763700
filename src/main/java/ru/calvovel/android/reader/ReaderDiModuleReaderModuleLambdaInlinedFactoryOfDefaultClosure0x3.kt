/*
 * Creates a GetReaderSettingsUseCase for the reader module's factory, resolving its three
 * constructor arguments from the scope it is invoked with; the ParametersHolder is not read.
 */
package ru.calvovel.android.reader

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.usecase.GetReaderSettingsUseCase

class ReaderDiModuleReaderModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, GetReaderSettingsUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetReaderSettingsUseCase {
        return GetReaderSettingsUseCase(
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}
