/*
 * Creates a ReaderSettingsItemsService for the reader module's factory from two arguments resolved
 * by type in the calling scope, without reading the passed parameters.
 */
package ru.calvovel.android.reader

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reader.settings.ReaderSettingsItemsService

class ReaderDiModuleReaderModuleLambdaInlinedFactoryOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, ReaderSettingsItemsService> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ReaderSettingsItemsService {
        return ReaderSettingsItemsService(
            p1.get(),
            p1.get()
        )
    }
}
