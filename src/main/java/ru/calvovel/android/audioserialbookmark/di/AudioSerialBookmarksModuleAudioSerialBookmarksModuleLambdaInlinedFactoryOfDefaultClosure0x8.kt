/*
 * Koin factory definition creating GetSerialAutoBookmarkNetworkUseCase; it depends only on the
 * auto bookmark repository, not directly on SerialAutoBookmarkNetworkDataSource, which the
 * repository receives instead.
 */
package ru.calvovel.android.audioserialbookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialAutoBookmarkRepository
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetSerialAutoBookmarkNetworkUseCase

/**
 * Фабрика для создания объекта класса [GetSerialAutoBookmarkNetworkUseCase].
 * @see [GetSerialAutoBookmarkNetworkUseCase].
 * @see [audioSerialBookmarksModule].
 */
class AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x8 : Function2<Scope, ParametersHolder, GetSerialAutoBookmarkNetworkUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetSerialAutoBookmarkNetworkUseCase {
        // The ParametersHolder argument is not read, so parameters passed with the injection
        // request have no effect on the built use case.
        val value: Any? = scope.get(AudioSerialAutoBookmarkRepository::class, null, null)
        return GetSerialAutoBookmarkNetworkUseCase((value as AudioSerialAutoBookmarkRepository))
    }
}
