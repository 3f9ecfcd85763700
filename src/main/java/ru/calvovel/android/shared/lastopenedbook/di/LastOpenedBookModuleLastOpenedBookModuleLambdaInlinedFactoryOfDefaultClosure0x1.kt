/*
 * Koin factory definition that builds a new GetLastOpenedBookUseCase on each resolution.
 */
package ru.calvovel.android.shared.lastopenedbook.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.lastopenedbook.domain.GetLastOpenedBookUseCase

class LastOpenedBookModuleLastOpenedBookModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, GetLastOpenedBookUseCase> {
    /**
     * The parameters holder is ignored. p1.get() resolves LastOpenedBookRepository from the
     * expected type, which is the module's single.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): GetLastOpenedBookUseCase {
        return GetLastOpenedBookUseCase(
            repository = p1.get()
        )
    }

}
