/*
 * Builds a SendBlockViewEventScenario for Koin, resolving its four constructor arguments from the
 * scope by their declared parameter types.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.analytics.SendBlockViewEventScenario

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x30: Function2<Scope, ParametersHolder, Any> {
    /**
     * A missing definition for any of the four types makes Koin throw.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any =
        SendBlockViewEventScenario(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
