/*
 * Starts player initialisation from the last book as background work, so the splash flow does not
 * wait for it.
 */
package ru.calvovel.android.di.provider.splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.player.shared.domain.usecase.InitPlayerByLastBookUseCase
import ru.calvovel.android.splash.providers.AudioPlayerConnectionInitializer

class AudioPlayerConnectionInitializerImpl(
    private val initPlayerByLastBookUseCase: InitPlayerByLastBookUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val scope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.io())
) : AudioPlayerConnectionInitializer {

    override suspend fun initConnection() {
        // launch returns at once, so initConnection finishes before the use case runs. The work
        // runs in the given scope, by default one on the I/O dispatcher, rather than in the
        // caller's coroutine.
        scope.launch {
            initPlayerByLastBookUseCase()
        }
    }
}
