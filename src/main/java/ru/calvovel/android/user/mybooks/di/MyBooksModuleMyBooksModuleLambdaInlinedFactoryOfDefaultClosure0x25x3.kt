/*
 * Builds a GetVisibleFollowReviewBookScenario from two dependencies, each resolved through
 * scope.get() by the type at its constructor position. Holder goes unused, so parametersOf values
 * from a caller are ignored.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.user.mybooks.domain.usecase.GetVisibleFollowReviewBookScenario

class MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x3 :
    (Scope, ParametersHolder) -> GetVisibleFollowReviewBookScenario {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): GetVisibleFollowReviewBookScenario {
        return GetVisibleFollowReviewBookScenario(
            scope.get(),
            scope.get()
        )
    }
}
