/*
 * Builds MarkQuoteToDeleteUseCase on top of another use case rather than the repository. Resolving
 * it triggers the UpdateBookQuoteInLocalStorageUseCase factory, so each instance gets its own
 * fresh updater.
 */
package ru.calvovel.android.bookquote.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookquote.domain.MarkQuoteToDeleteUseCase
import ru.calvovel.android.bookquote.domain.UpdateBookQuoteInLocalStorageUseCase

class BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x6 : Function2<Scope, ParametersHolder, MarkQuoteToDeleteUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): MarkQuoteToDeleteUseCase = MarkQuoteToDeleteUseCase(
        scope.get<UpdateBookQuoteInLocalStorageUseCase>()
    )
}
