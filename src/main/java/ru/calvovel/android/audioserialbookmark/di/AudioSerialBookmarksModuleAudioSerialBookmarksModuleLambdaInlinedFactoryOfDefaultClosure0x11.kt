/*
 * Creates a GetSerialAutoBookmarkVersionsFlowUseCase for each injection, handing it the auto
 * bookmark repository that all auto bookmark use cases share.
 */
package ru.calvovel.android.audioserialbookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialAutoBookmarkRepository
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetSerialAutoBookmarkVersionsFlowUseCase

/**
 * Фабрика для создания объекта класса [GetSerialAutoBookmarkVersionsFlowUseCase].
 * @see [GetSerialAutoBookmarkVersionsFlowUseCase].
 * @see [audioSerialBookmarksModule].
 */
class AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x11 : Function2<Scope, ParametersHolder, GetSerialAutoBookmarkVersionsFlowUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetSerialAutoBookmarkVersionsFlowUseCase {
        // Every instance built here receives the same repository object, because the repository is
        // registered as a single; the passed ParametersHolder plays no part in the result.
        val value: Any? = scope.get(AudioSerialAutoBookmarkRepository::class, null, null)
        return GetSerialAutoBookmarkVersionsFlowUseCase((value as AudioSerialAutoBookmarkRepository))
    }
}
