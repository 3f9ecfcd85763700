/*
 * Builds a ClickableTextRowCreator that needs only a resource provider from the scope.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.creator.ClickableTextRowCreator

/**
 * Implementing Function2 lets this class be passed wherever Koin expects a definition taking a
 * scope and parameters.
 */
internal class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x43 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = ClickableTextRowCreator(
        resourceProvider = scope.get()
    )
}
