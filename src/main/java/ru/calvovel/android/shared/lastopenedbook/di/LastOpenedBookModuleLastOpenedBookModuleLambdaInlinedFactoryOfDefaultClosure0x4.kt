/*
 * Koin factory definition that returns a new SetLastClosedBookUseCase for each request.
 */
package ru.calvovel.android.shared.lastopenedbook.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.lastopenedbook.domain.SetLastClosedBookUseCase

class LastOpenedBookModuleLastOpenedBookModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    Function2<Scope, ParametersHolder, SetLastClosedBookUseCase> {
    /**
     * Resolves the shared repository by its expected type through p1.get(); p2 is ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SetLastClosedBookUseCase {
        return SetLastClosedBookUseCase(
            lastOpenedBookRepository = p1.get()
        )
    }
}
