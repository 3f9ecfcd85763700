/*
 * Creates a ResetThemeForEinkScenario for the reader module's factory, taking both constructor
 * arguments from the resolving scope by type and ignoring the passed parameters.
 */
package ru.calvovel.android.reader

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ui.extended.ResetThemeForEinkScenario

class ReaderDiModuleReaderModuleLambdaInlinedFactoryOfDefaultClosure0x6 : Function2<Scope, ParametersHolder, ResetThemeForEinkScenario> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ResetThemeForEinkScenario {
        return ResetThemeForEinkScenario(
            p1.get(),
            p1.get()
        )
    }
}
