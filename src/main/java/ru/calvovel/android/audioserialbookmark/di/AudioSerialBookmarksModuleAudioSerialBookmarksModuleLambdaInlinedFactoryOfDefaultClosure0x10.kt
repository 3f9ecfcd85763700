/*
 * Factory definition that wraps the single AudioSerialAutoBookmarkRepository in a new
 * GetSerialAutoBookmarksMapLocalUseCase on every request.
 */
package ru.calvovel.android.audioserialbookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialAutoBookmarkRepository
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetSerialAutoBookmarksMapLocalUseCase

/**
 * Фабрика для создания объекта класса [GetSerialAutoBookmarksMapLocalUseCase].
 * @see [GetSerialAutoBookmarksMapLocalUseCase].
 * @see [audioSerialBookmarksModule].
 */
class AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x10 : Function2<Scope, ParametersHolder, GetSerialAutoBookmarksMapLocalUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetSerialAutoBookmarksMapLocalUseCase {
        // Resolved by class alone, without qualifier or parameters, so an unqualified
        // AudioSerialAutoBookmarkRepository binding must exist; the value is held as Any? here,
        // hence the cast on the next line.
        val value: Any? = scope.get(AudioSerialAutoBookmarkRepository::class, null, null)
        return GetSerialAutoBookmarksMapLocalUseCase((value as AudioSerialAutoBookmarkRepository))
    }
}
