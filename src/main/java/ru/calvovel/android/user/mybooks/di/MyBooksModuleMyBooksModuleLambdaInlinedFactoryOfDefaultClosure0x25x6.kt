/*
 * Koin factory definition that builds a new IsFollowReviewInMyBooksEnabledUseCase on each
 * resolution, using the AbTestService resolved from the requesting scope.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.user.mybooks.domain.usecase.IsFollowReviewInMyBooksEnabledUseCase

class MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x6 : Function2<Scope, ParametersHolder, IsFollowReviewInMyBooksEnabledUseCase> {
  /**
   * Supplied parameters are ignored; only AbTestService is needed.
   */
  override fun invoke(
    `$this$factory`: Scope,
    it: ParametersHolder
  ): IsFollowReviewInMyBooksEnabledUseCase = IsFollowReviewInMyBooksEnabledUseCase(
    `$this$factory`.get<AbTestService>(AbTestService::class)
  )
}
