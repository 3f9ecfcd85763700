/*
 * Gives Media3 player interactors a shared lifecycle: attach stores the player and registers this
 * object as its listener on the UI dispatcher, then launches the subclass init hook in the
 * interactor's scope. Release cancels the scope's child jobs and, under the same mutex that guards
 * init, unregisters and clears the player. An init that takes the lock after release therefore
 * finds no player and is skipped. The flow helpers collect on the UI dispatcher inside the same
 * scope, so release also stops them.
 */
package ru.calvovel.android.playerx.services.player.interactors.base

import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.extentions.History
import ru.calvovel.android.logger.Logger

abstract class AbstractPlayerInteractor(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val logger: Logger,
    val scope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.io()),
) : PlayerInteractor, Player.Listener {

    private var _player: Player? = null
    private val initMutex = Mutex()
    val player: Player
        get() {
            // Throws NullPointerException if read before attach or after release.
            return _player!!
        }

    fun <S> Flow<S>.observe(collector: FlowCollector<S>) {
        scope.launch(coroutineDispatcherProvider.ui()) {
            collect(collector)
        }
    }

    /**
     * Pairs each value with the one before it; for values a, b, c the collector gets History(null,
     * a), History(a, b), History(b, c), since the null seed is dropped by filterNotNull.
     */
    fun <S> Flow<S>.observeHistory(collector: FlowCollector<History<S>>) {
        scope.launch(coroutineDispatcherProvider.ui()) {
            (runningFold<S, History<S>?>(null) { previous, value ->
                History(previous?.current, value)
            })
                .filterNotNull()
                .collect(collector)
        }
    }

    override suspend fun attach(player: Player) {
        withContext(coroutineDispatcherProvider.ui()) {
            val logTag = "player_x"
            val interactorName = this@AbstractPlayerInteractor.javaClass.simpleName
            logger.d(logTag, "Attach intreactor $interactorName")
            _player = player
            player.addListener(this@AbstractPlayerInteractor)
            // Launched rather than awaited, so attach returns before init finishes.
            scope.launch {
                logger.d(logTag, "Launch init in $interactorName. Mutex isLocked = ${initMutex.isLocked}")
                initMutex.withLock {
                    // a non-null player means the interactor was not released, so init can run
                    logger.d(logTag, "Enter in mutex. $interactorName. Player not null=${_player != null}")
                    if (_player != null) {
                        init()
                    }
                }
            }
        }
    }

    open suspend fun init() {}

    override suspend fun release() {
        // Cancelling first stops an init still waiting for the mutex, so it cannot run against a
        // player that is about to be cleared.
        scope.coroutineContext.cancelChildren()
        initMutex.withLock {
            withContext(coroutineDispatcherProvider.ui()) {
                logger.d("player_x", "Release intreactor ${this@AbstractPlayerInteractor}")
                _player?.removeListener(this@AbstractPlayerInteractor)
                _player = null
            }
        }
    }
}
