/*
 * Builds a GetStringUrlForSequenceBooksScenario for Koin, taking its single dependency from the
 * scope by the parameter's declared type.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlForSequenceBooksScenario

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x34: Function2<Scope, ParametersHolder, Any> {
    /**
     * Fails if that type is undefined.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any =
        GetStringUrlForSequenceBooksScenario(scope.get())
}
