/*
 * Builds a GetDraftLastReleaseDate for the module's factory entry. Because
 * DraftLastDateReleaseRepository is declared single, every new use case shares one repository
 * instance.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.repository.DraftLastDateReleaseRepository
import ru.calvovel.android.bookinfo.domain.usecase.GetDraftLastReleaseDate

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x1 : (Scope, ParametersHolder) -> GetDraftLastReleaseDate {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDraftLastReleaseDate = GetDraftLastReleaseDate(
        draftLastDateReleaseRepository = scope.get<DraftLastDateReleaseRepository>(null, null)
    )
}
