/*
 * Supplies SaveSerialAutoBookmarkLocalUseCase instances, each built over the shared
 * AudioSerialAutoBookmarkRepository, so local auto bookmark writes use the same repository that
 * the read and sync use cases also hold.
 */
package ru.calvovel.android.audioserialbookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialAutoBookmarkRepository
import ru.calvovel.android.audioserialbookmark.domain.usecase.SaveSerialAutoBookmarkLocalUseCase

/**
 * Фабрика для создания объекта класса [SaveSerialAutoBookmarkLocalUseCase].
 * @see [SaveSerialAutoBookmarkLocalUseCase].
 * @see [audioSerialBookmarksModule].
 */
class AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x5 : Function2<Scope, ParametersHolder, SaveSerialAutoBookmarkLocalUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SaveSerialAutoBookmarkLocalUseCase {
        // Resolving the repository here may first construct it along with its DAO, dispatcher
        // provider, network data source and logger.
        val value: Any? = scope.get(AudioSerialAutoBookmarkRepository::class, null, null)
        return SaveSerialAutoBookmarkLocalUseCase((value as AudioSerialAutoBookmarkRepository))
    }
}
