/*
 * Builds a LoadArtListByUrlDataScenario from two collaborators that it resolves by type from the
 * Koin scope. One of them is the LoadArtListByUrlUseCase, which the FactoryOfDefaultClosure0x57x2
 * class constructs directly.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x57x1 : Function2<Scope, ParametersHolder, Any> {
  /**
   * The arguments are evaluated left to right; if either type has no definition in the scope, get
   * throws before the scenario constructor runs.
   */
  override fun invoke(
    `$this$factory`: Scope,
    it: ParametersHolder,
  ): Any = LoadArtListByUrlDataScenario(`$this$factory`.get<GetStringUrlFromArtListUrlDataUseCase>(),
          `$this$factory`.get<LoadArtListByUrlUseCase>())
}
