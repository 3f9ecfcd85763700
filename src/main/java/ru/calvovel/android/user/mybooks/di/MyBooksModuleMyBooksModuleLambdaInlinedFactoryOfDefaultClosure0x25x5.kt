/*
 * Builds a SubscribeBookReviewEventUseCase from one scope-resolved dependency. Because it is
 * registered as a factory, each consumer gets its own use case instance, while a single-scoped
 * dependency stays shared.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.user.mybooks.domain.usecase.SubscribeBookReviewEventUseCase

class MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x5 :
    (Scope, ParametersHolder) -> SubscribeBookReviewEventUseCase {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): SubscribeBookReviewEventUseCase {
        return SubscribeBookReviewEventUseCase(
            scope.get()
        )
    }
}
