/*
 * Koin factory definition that creates a GetDownloadedBooksUseCase backed by the MyBooksRepository
 * resolved from the current scope; the GetMyBooksScenario factory in this package requests this
 * type.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.user.mybooks.domain.repository.MyBooksRepository
import ru.calvovel.android.user.mybooks.domain.usecase.GetDownloadedBooksUseCase

class MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x9 : Function2<Scope, ParametersHolder, GetDownloadedBooksUseCase> {
  /**
   * Injection parameters are unused.
   */
  override fun invoke(`$this$factory`: Scope, it: ParametersHolder): GetDownloadedBooksUseCase =
      GetDownloadedBooksUseCase(myBooksRepository =
      `$this$factory`.get<MyBooksRepository>(MyBooksRepository::class)
      )
}
