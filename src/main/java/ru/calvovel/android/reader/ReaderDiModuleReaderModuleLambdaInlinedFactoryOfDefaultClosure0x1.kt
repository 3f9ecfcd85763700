/*
 * Builds a SelveNixTimer for the reader module's factory, filling all three constructor arguments
 * from the resolving Koin scope by type and ignoring passed parameters.
 */
package ru.calvovel.android.reader

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.selvenix.domain.SelveNixTimer

class ReaderDiModuleReaderModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, SelveNixTimer> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SelveNixTimer {
        return SelveNixTimer(
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}
