/*
 * Koin definition for UpdateHighlightedDraftChaptersScenario. It uses the same repository and
 * enabled-check use case as the get scenario, but takes no dispatcher provider.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.draftchapters.DraftChaptersRepository
import ru.calvovel.android.bookinfo.domain.draftchapters.IsHighlightedDraftChaptersEnabledUseCase
import ru.calvovel.android.bookinfo.domain.scenario.UpdateHighlightedDraftChaptersScenario

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    Function2<Scope, ParametersHolder, UpdateHighlightedDraftChaptersScenario> {

    /**
     * Both lookups hit the scope on every invoke, and a new scenario is constructed for each call.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): UpdateHighlightedDraftChaptersScenario =
        UpdateHighlightedDraftChaptersScenario(
            p1.get<DraftChaptersRepository>(),
            p1.get<IsHighlightedDraftChaptersEnabledUseCase>()
        )
}
