/*
 * Supplies the reader module's factory with a new ReaderSelectionNoteMapper per request; the
 * mapper takes nothing from the scope or the parameters.
 */
package ru.calvovel.android.reader

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ReaderDiModuleReaderModuleLambdaInlinedFactoryOfDefaultClosure0x5 : Function2<Scope, ParametersHolder, ReaderSelectionNoteMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ReaderSelectionNoteMapper {
        return ReaderSelectionNoteMapper()
    }
}
