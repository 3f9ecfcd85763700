/*
 * Creates a fresh GetChapterListUseCase by resolving its repository from the Koin scope handed to
 * invoke.
 */
package ru.calvovel.android.chapterlist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.chapterlist.domain.repository.ChaptersRepository
import ru.calvovel.android.chapterlist.domain.usecase.GetChapterListUseCase

internal class ChapterListModuleChapterListModuleLambdaInlinedFactoryOfDefaultClosure0x1: Function2<Scope, ParametersHolder, GetChapterListUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetChapterListUseCase {
        // The lookup is by interface, so it receives whatever ChaptersRepository is bound, which
        // chapterListModule sets to the shared ChaptersRepositoryImpl.
        return GetChapterListUseCase(
            chaptersRepository = scope.get<ChaptersRepository>()
        )
    }
}
