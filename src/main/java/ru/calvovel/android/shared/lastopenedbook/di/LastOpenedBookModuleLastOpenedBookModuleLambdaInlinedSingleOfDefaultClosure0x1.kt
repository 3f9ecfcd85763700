/*
 * Koin definition that constructs the repository implementation, with LTPreferences taken from the
 * scope.
 */
package ru.calvovel.android.shared.lastopenedbook.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.lastopenedbook.data.LastOpenedBookRepositoryImpl

class LastOpenedBookModuleLastOpenedBookModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, LastOpenedBookRepositoryImpl> {
    /**
     * Because the module registers this as single, it runs once, so the stored key seeds the flows
     * only on first resolution.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): LastOpenedBookRepositoryImpl {
        return LastOpenedBookRepositoryImpl(
            preferences = p1.get()
        )
    }

}
