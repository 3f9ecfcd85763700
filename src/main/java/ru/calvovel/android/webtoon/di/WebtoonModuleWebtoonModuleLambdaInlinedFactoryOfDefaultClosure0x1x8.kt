/*
 * Builds a new LoadDataForWebtoonChapterScenario for Koin each time the definition runs, taking
 * every dependency from the given scope and ignoring the parameters holder.
 */
package ru.calvovel.android.webtoon.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.scenario.GetDetailedBookInfoWithServerBookSourceScenario
import ru.calvovel.android.webtoon.domain.usecase.GetImagesFromLocalStorageUseCase
import ru.calvovel.android.webtoon.domain.usecase.GetPathsForWebtoonChapterUseCase
import ru.calvovel.android.webtoon.domain.usecase.GetWebtoonImageUrlUseCase
import ru.calvovel.android.webtoon.domain.usecase.LoadDataForWebtoonChapterScenario

class WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x8 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Dependencies are resolved in constructor order (image URL, chapter paths, detailed book
        // info, local images); if any one has no definition, scope.get throws before the scenario
        // exists.
        return LoadDataForWebtoonChapterScenario(
            scope.get<GetWebtoonImageUrlUseCase>(),
            scope.get<GetPathsForWebtoonChapterUseCase>(),
            scope.get<GetDetailedBookInfoWithServerBookSourceScenario>(),
            scope.get<GetImagesFromLocalStorageUseCase>()
        )
    }
}
