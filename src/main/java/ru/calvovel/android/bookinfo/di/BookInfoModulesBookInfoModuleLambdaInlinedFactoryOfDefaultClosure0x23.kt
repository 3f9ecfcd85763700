/*
 * Koin definition for IsHighlightedDraftChaptersEnabledUseCase, backed by the RemoteConfig
 * resolved from the scope.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.draftchapters.IsHighlightedDraftChaptersEnabledUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x23 :
    Function2<Scope, ParametersHolder, IsHighlightedDraftChaptersEnabledUseCase> {

    /**
     * The highlighted draft chapters scenario definitions request this use case, so a missing
     * RemoteConfig also makes those scenarios fail to resolve.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): IsHighlightedDraftChaptersEnabledUseCase =
        IsHighlightedDraftChaptersEnabledUseCase(p1.get<RemoteConfig>())
}
