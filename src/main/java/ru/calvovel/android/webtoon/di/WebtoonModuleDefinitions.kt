package ru.calvovel.android.webtoon.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.webtoon.data.DownloadedWebtoonRepositoryImpl
import ru.calvovel.android.webtoon.data.WebtoonReadProgressRepositoryImpl
import ru.calvovel.android.webtoon.domain.usecase.ClearDownloadedWebtoonUseCase
import ru.calvovel.android.webtoon.domain.usecase.GetDownloadedWebtoonImagePathUseCase
import ru.calvovel.android.webtoon.domain.usecase.GetPathsForWebtoonChapterUseCase
import ru.calvovel.android.webtoon.domain.usecase.InsertDownloadedWebtoonImageUseCase
import ru.calvovel.android.webtoon.domain.usecase.RemoveDownloadedWebtoonChapterUseCase
import ru.calvovel.android.webtoon.domain.usecase.SubscribeToWebtoonReadProgress
import ru.calvovel.android.webtoon.domain.usecase.UpdateWebtoonReadProgressUseCase

/*
 * Koin definitions of the downloaded-webtoon and read-progress part of the webtoon module: the two
 * repositories are singletons, the use cases factories; each constructor argument is resolved from
 * the scope by type.
 */

internal class WebtoonModuleSingleOf1 : (Scope, ParametersHolder) -> DownloadedWebtoonRepositoryImpl {
    override fun invoke(scope: Scope, holder: ParametersHolder) = DownloadedWebtoonRepositoryImpl(scope.get())
}

internal class WebtoonModuleSingleOf2 : (Scope, ParametersHolder) -> WebtoonReadProgressRepositoryImpl {
    override fun invoke(scope: Scope, holder: ParametersHolder) = WebtoonReadProgressRepositoryImpl()
}

class WebtoonModuleFactoryOf1 : (Scope, ParametersHolder) -> InsertDownloadedWebtoonImageUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder) = InsertDownloadedWebtoonImageUseCase(scope.get())
}

class WebtoonModuleFactoryOf2 : (Scope, ParametersHolder) -> ClearDownloadedWebtoonUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder) = ClearDownloadedWebtoonUseCase(scope.get())
}

class WebtoonModuleFactoryOf3 : (Scope, ParametersHolder) -> RemoveDownloadedWebtoonChapterUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder) = RemoveDownloadedWebtoonChapterUseCase(scope.get())
}

class WebtoonModuleFactoryOf4 : (Scope, ParametersHolder) -> GetPathsForWebtoonChapterUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder) = GetPathsForWebtoonChapterUseCase(scope.get())
}

internal class WebtoonModuleFactoryOf5 : (Scope, ParametersHolder) -> SubscribeToWebtoonReadProgress {
    override fun invoke(scope: Scope, holder: ParametersHolder) = SubscribeToWebtoonReadProgress(scope.get())
}

class WebtoonModuleFactoryOf6 : (Scope, ParametersHolder) -> UpdateWebtoonReadProgressUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder) = UpdateWebtoonReadProgressUseCase(scope.get())
}

class WebtoonModuleFactoryOf7 : (Scope, ParametersHolder) -> GetDownloadedWebtoonImagePathUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder) = GetDownloadedWebtoonImagePathUseCase(scope.get())
}
