/*
 * Koin definition that produces a GetDraftChaptersUseCase wired to the DraftChaptersRepository
 * found in the calling scope. The same repository type also feeds both highlighted draft chapters
 * scenario definitions.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.draftchapters.DraftChaptersRepository
import ru.calvovel.android.bookinfo.domain.draftchapters.GetDraftChaptersUseCase

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x21 : Function2<Scope, ParametersHolder, GetDraftChaptersUseCase> {

    override fun invoke(p1: Scope, p2: ParametersHolder): GetDraftChaptersUseCase =
        GetDraftChaptersUseCase(p1.get<DraftChaptersRepository>())
}
