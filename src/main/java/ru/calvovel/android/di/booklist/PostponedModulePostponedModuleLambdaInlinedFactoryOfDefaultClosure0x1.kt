/*
 * Builds a new PostponeBooksFromPrefScenario for the Koin factory in postponedModule, resolving
 * its three collaborators unqualified from the calling scope.
 */
package ru.calvovel.android.di.booklist

internal class PostponedModulePostponedModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
  Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.calvovel.android.ralvifen.domain.usecases.PostponeBooksFromPrefScenario> {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        holder: org.koin.core.parameter.ParametersHolder
    ): ru.calvovel.android.ralvifen.domain.usecases.PostponeBooksFromPrefScenario {
        // The parameters holder is never read, so values passed with parametersOf are ignored. A
        // missing definition for any argument makes that get throw.
        return ru.calvovel.android.ralvifen.domain.usecases.PostponeBooksFromPrefScenario(
            scope.get<ru.calvovel.android.ralvifen.domain.PostponeBookPreferencesRepository>(),
            scope.get<ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase>(),
            scope.get<ru.calvovel.android.ralvifen.domain.usecases.PostponeBookScenario>()
        )
    }

}
