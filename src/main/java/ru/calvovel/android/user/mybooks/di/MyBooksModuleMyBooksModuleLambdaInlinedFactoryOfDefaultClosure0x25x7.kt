/*
 * Koin factory definition that assembles GetMyBooksScenario, so every resolution yields a fresh
 * scenario object. Each of its fourteen collaborators is pulled from the requesting Koin scope by
 * class, in the order the named arguments are written, and passed straight to the constructor.
 * Whether a collaborator is itself fresh or shared depends on how its own definition is declared.
 * GetDownloadedBooksUseCase, for instance, is built by the factory in
 * MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x9 in this package.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.follows.scenario.GetLandeRioScenario
import ru.calvovel.android.foundation.booklist.domain.GetSingleBookInArtListByUrlUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetDownloadedBooksUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetListsUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetMyBooksCountUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetMyBooksInProgressUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetPostponedBooksUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetPurchasedBooksUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetSelveNixEntityUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetVisibleFollowReviewBookScenario
import ru.calvovel.android.user.mybooks.domain.usecase.SetupFinishedBooksIdsInCurrentYearUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.ShouldShowOfflineModeByAppConnectionScenario
import ru.calvovel.android.user.mybooks.presentation.scenario.GetMyBooksScenario

/**
 * Implements the two-argument definition function Koin calls with the resolving scope and any
 * parameters supplied by the caller.
 */
class MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x7 : Function2<Scope, ParametersHolder, GetMyBooksScenario> {
  /**
   * Injection parameters are never read, so values passed at the call site have no effect. If any
   * of the fourteen types has no matching definition visible from the scope, Koin fails the whole
   * resolution and no scenario is built. The getSubscriptionLitresScenario argument receives a
   * GetLitresSubscriptionUseCase, so changing the constructor's parameter types means updating the
   * matching get calls here.
   */
  override fun invoke(`$this$factory`: Scope, it: ParametersHolder): GetMyBooksScenario =
      GetMyBooksScenario(getMyBooksInProgressUseCase =
      `$this$factory`.get<GetMyBooksInProgressUseCase>(GetMyBooksInProgressUseCase::class),
      getMyBooksCountUseCase =
      `$this$factory`.get<GetMyBooksCountUseCase>(GetMyBooksCountUseCase::class),
      getPostponedBooksUseCase =
      `$this$factory`.get<GetPostponedBooksUseCase>(GetPostponedBooksUseCase::class),
      getListsUseCase =
      `$this$factory`.get<GetListsUseCase>(GetListsUseCase::class),
      getSubscriptionLitresScenario =
      `$this$factory`.get<GetLitresSubscriptionUseCase>(GetLitresSubscriptionUseCase::class),
      getSelveNixEntityUseCase =
      `$this$factory`.get<GetSelveNixEntityUseCase>(GetSelveNixEntityUseCase::class),
      setupFinishedBooksIdsInCurrentYearUseCase =
      `$this$factory`.get<SetupFinishedBooksIdsInCurrentYearUseCase>(SetupFinishedBooksIdsInCurrentYearUseCase::class),
      getPurchasedBooksUseCase =
      `$this$factory`.get<GetPurchasedBooksUseCase>(GetPurchasedBooksUseCase::class),
      getLandeRioScenario =
      `$this$factory`.get<GetLandeRioScenario>(GetLandeRioScenario::class),
      logger =
      `$this$factory`.get<Logger>(Logger::class),
      shouldShowOfflineModeByAppConnectionScenario =
      `$this$factory`.get<ShouldShowOfflineModeByAppConnectionScenario>(ShouldShowOfflineModeByAppConnectionScenario::class),
      getDownloadedBooksUseCase =
      `$this$factory`.get<GetDownloadedBooksUseCase>(GetDownloadedBooksUseCase::class),
      getVisibleFollowReviewBookScenario =
      `$this$factory`.get<GetVisibleFollowReviewBookScenario>(GetVisibleFollowReviewBookScenario::class),
      getSingleBookInArtListByUrlUseCase =
      `$this$factory`.get<GetSingleBookInArtListByUrlUseCase>(GetSingleBookInArtListByUrlUseCase::class)
      )
}
