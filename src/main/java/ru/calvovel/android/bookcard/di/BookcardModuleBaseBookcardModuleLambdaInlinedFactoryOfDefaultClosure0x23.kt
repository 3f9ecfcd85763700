/*
 * Builds a BookCardAnalyticsImpl for Koin, resolving all nine constructor arguments from the scope
 * by their declared parameter types.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.analytics.BookCardAnalyticsImpl

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x23: Function2<Scope, ParametersHolder, Any> {
    /**
     * A missing definition for any of the argument types makes Koin throw before construction.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any =
        BookCardAnalyticsImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
