/*
 * Creates FollowReviewBlockRepositoryImpl for a single bound to FollowReviewBlockRepository. One
 * instance, built on first use from one scope-resolved dependency, serves every lookup of either
 * type.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.user.mybooks.data.repository.FollowReviewBlockRepositoryImpl

class MyBooksModuleMyBooksModuleLambdaInlinedSingleOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> FollowReviewBlockRepositoryImpl {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): FollowReviewBlockRepositoryImpl {
        return FollowReviewBlockRepositoryImpl(
            scope.get()
        )
    }
}
