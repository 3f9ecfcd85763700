/*
 * Creates a HideFollowReviewBookUseCase for its factory registration. Invoke runs on every request
 * and pulls its one dependency from whichever scope is asking, root or fragment.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.user.mybooks.domain.usecase.HideFollowReviewBookUseCase

class MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x4 :
    (Scope, ParametersHolder) -> HideFollowReviewBookUseCase {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): HideFollowReviewBookUseCase {
        return HideFollowReviewBookUseCase(
            scope.get()
        )
    }
}
