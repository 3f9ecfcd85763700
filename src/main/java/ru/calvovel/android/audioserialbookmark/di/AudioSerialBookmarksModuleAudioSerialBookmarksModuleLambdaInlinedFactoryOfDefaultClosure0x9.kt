/*
 * Returns a new GetSerialAutoBookmarkLocalUseCase bound to the shared auto bookmark repository
 * whenever that use case is injected.
 */
package ru.calvovel.android.audioserialbookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialAutoBookmarkRepository
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetSerialAutoBookmarkLocalUseCase

/**
 * Фабрика для создания объекта класса [GetSerialAutoBookmarkLocalUseCase].
 * @see [GetSerialAutoBookmarkLocalUseCase].
 * @see [audioSerialBookmarksModule].
 */
class AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x9 : Function2<Scope, ParametersHolder, GetSerialAutoBookmarkLocalUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetSerialAutoBookmarkLocalUseCase {
        // Requests AudioSerialAutoBookmarkRepository by its interface class with null qualifier
        // and parameters; resolution throws if no unqualified definition is registered, so the
        // cast below only runs on a resolved value.
        val value: Any? = scope.get(AudioSerialAutoBookmarkRepository::class, null, null)
        return GetSerialAutoBookmarkLocalUseCase((value as AudioSerialAutoBookmarkRepository))
    }
}
