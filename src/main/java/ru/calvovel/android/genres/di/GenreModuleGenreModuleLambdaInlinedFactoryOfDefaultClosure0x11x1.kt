/*
 * Builds RequestGenreListItemsScenario from seven dependencies pulled out of the Koin scope passed
 * as p1. The parameters holder p2 is never read, so values supplied at injection time have no
 * effect. Every one of the seven types must have a definition reachable from this scope, or Koin's
 * get throws while this function runs.
 */
package ru.calvovel.android.genres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.genres.domain.GenresClearUseCase
import ru.calvovel.android.genres.domain.GetLocalGenresScenario
import ru.calvovel.android.genres.domain.scenario.GetRootGenresWithFirstGenerationSubsgenreScenario
import ru.calvovel.android.genres.domain.scenario.RequestGenreListItemsScenario
import ru.calvovel.android.genres.domain.tags.ClearTagsCacheUseCase
import ru.calvovel.android.genres.domain.tags.RequestMostPopularTagsUseCase
import ru.calvovel.android.shared.author.domain.authors.RequestPopularAuthorsUseCase

class GenreModuleGenreModuleLambdaInlinedFactoryOfDefaultClosure0x11x1 : Function2<Scope, ParametersHolder, RequestGenreListItemsScenario> {
    /**
     * Kotlin evaluates the named arguments in the order written, so the seven lookups happen top
     * to bottom, and a new scenario object is returned on each call.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ) = RequestGenreListItemsScenario(
        getRootGenresWithFirstGenerationSubsgenreScenario = p1.get<GetRootGenresWithFirstGenerationSubsgenreScenario>(),
        requestTagsUseCase = p1.get<RequestMostPopularTagsUseCase>(),
        requestPopularAuthorsUseCase = p1.get<RequestPopularAuthorsUseCase>(),
        genresClearUseCase = p1.get<GenresClearUseCase>(),
        tagsClearUseCase = p1.get<ClearTagsCacheUseCase>(),
        getLocalGenresScenario = p1.get<GetLocalGenresScenario>(),
        coroutineDispatcherProvider = p1.get<CoroutineDispatcherProvider>(),
    )
}
