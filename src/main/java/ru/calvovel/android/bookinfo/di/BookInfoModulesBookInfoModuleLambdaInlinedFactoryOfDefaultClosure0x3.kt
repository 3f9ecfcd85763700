/*
 * Koin definition that assembles GetHighlightedDraftChaptersScenario from three scope lookups: the
 * draft chapters repository, a coroutine dispatcher provider and the use case that reports whether
 * highlighted draft chapters are enabled.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.draftchapters.DraftChaptersRepository
import ru.calvovel.android.bookinfo.domain.draftchapters.IsHighlightedDraftChaptersEnabledUseCase
import ru.calvovel.android.bookinfo.domain.scenario.GetHighlightedDraftChaptersScenario
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    Function2<Scope, ParametersHolder, GetHighlightedDraftChaptersScenario> {

    /**
     * IsHighlightedDraftChaptersEnabledUseCase has its own definition built from RemoteConfig, so
     * resolving this scenario requires RemoteConfig as well.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): GetHighlightedDraftChaptersScenario =
        GetHighlightedDraftChaptersScenario(
            p1.get<DraftChaptersRepository>(),
            p1.get<CoroutineDispatcherProvider>(),
            p1.get<IsHighlightedDraftChaptersEnabledUseCase>()
        )
}
