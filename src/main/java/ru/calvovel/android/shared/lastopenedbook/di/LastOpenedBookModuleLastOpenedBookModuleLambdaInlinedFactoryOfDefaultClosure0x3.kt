/*
 * Koin factory definition producing a new ObserveLastCloseBookId whenever it is resolved from the
 * scope.
 */
package ru.calvovel.android.shared.lastopenedbook.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.lastopenedbook.domain.ObserveLastCloseBookId

class LastOpenedBookModuleLastOpenedBookModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    Function2<Scope, ParametersHolder, ObserveLastCloseBookId> {
    /**
     * The repository comes from the scope by its interface type; the call parameters are not used.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ObserveLastCloseBookId {
        return ObserveLastCloseBookId(
            lastOpenedBookRepository = p1.get()
        )
    }

}
