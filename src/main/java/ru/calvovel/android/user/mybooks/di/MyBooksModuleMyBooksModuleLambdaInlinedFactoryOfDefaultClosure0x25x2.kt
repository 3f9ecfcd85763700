/*
 * Supplies GetHiddenFollowReviewBookIdUseCase to its factory registration. The single constructor
 * argument comes from scope.get(), typed by inference, and holder is never read, so caller
 * parameters have no effect.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.user.mybooks.domain.usecase.GetHiddenFollowReviewBookIdUseCase

class MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x2 :
    (Scope, ParametersHolder) -> GetHiddenFollowReviewBookIdUseCase {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): GetHiddenFollowReviewBookIdUseCase {
        return GetHiddenFollowReviewBookIdUseCase(
            scope.get()
        )
    }
}
