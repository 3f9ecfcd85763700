/*
 * Builds a new SelveNixDomainReducer with no dependencies; the scope and parameters are ignored,
 * so each factory request yields a separate instance.
 */
package ru.calvovel.android.selvenix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.selvenix.core.reducer.SelveNixDomainReducer

class SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, SelveNixDomainReducer> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SelveNixDomainReducer {
        return SelveNixDomainReducer()
    }
}
