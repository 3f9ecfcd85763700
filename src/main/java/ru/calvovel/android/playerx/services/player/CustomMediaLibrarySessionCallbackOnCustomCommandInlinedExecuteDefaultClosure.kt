/*
 * Handles a custom session command as a coroutine body. It waits for an optional init job, then
 * takes the callback's shared mutex. It maps the command's action string to a handler built from
 * the callback's dependencies and runs that handler on the UI dispatcher. The lock covers both the
 * lookup and the handling, so commands sharing the mutex never overlap. The resulting
 * SessionResult is set on the future.
 */
package ru.calvovel.android.playerx.services.player

import android.os.Bundle
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.calvovel.android.playerx.services.player.handlers.CommandHandler
import ru.calvovel.android.playerx.services.player.handlers.FastForwardHandler
import ru.calvovel.android.playerx.services.player.handlers.InitPlayerHandler
import ru.calvovel.android.playerx.services.player.handlers.RewindHandler
import ru.calvovel.android.playerx.services.player.handlers.SeekNextChapterHandler
import ru.calvovel.android.playerx.services.player.handlers.SeekPrevChapterHandler
import ru.calvovel.android.playerx.services.player.handlers.StartBookHandler
import ru.calvovel.android.playerx.services.player.handlers.StartChapterHandler
import ru.calvovel.android.playerx.services.player.handlers.StopAndCleanHandler

/**
 * Wait [jobInitWait] job to complete and handle the custom command, one command at a time
 */
internal class CustomMediaLibrarySessionCallbackOnCustomCommandInlinedExecuteDefaultClosure(
    private val jobInitWait: Job?,
    private val settableFuture: SettableFuture<SessionResult>,
    private val callback: CustomMediaLibrarySessionCallback,
    private val session: MediaSession,
    private val customCommand: SessionCommand,
    private val args: Bundle
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Commands that arrive before the init job ends wait here, before taking the lock, so the
        // init wait never holds the mutex.
        jobInitWait?.join()
        // The mutex belongs to the callback, so every closure built with the same callback shares
        // it. A mutex per closure would serialize nothing.
        val mutex = callback.customCommandMutex
        // withLock releases the mutex even when the block throws or is cancelled. The block's last
        // expression, the SessionResult, becomes result.
        val result = mutex.withLock {
            // Each command gets a new handler. Only the matching branch reads the dependencies it
            // passes, so other commands never touch them.
            val commandHandler: CommandHandler? =
                customCommand.customAction
                    .let { action ->
                        val player = session.player
                        // Action strings must match exactly. For example,
                        // "ru.calvovel.android.custom.rewind" gives a RewindHandler, while any
                        // unknown string gives null.
                        when (action) {
                            "ru.calvovel.android.custom.init_player" -> InitPlayerHandler(
                                player = player,
                                bookPlayerXRepository = callback.bookPlayerXRepository.value,
                                coroutineDispatcherProvider = callback.coroutineDispatcherProvider,
                                audioBookmarkRepository = callback.audioBookmarkRepository.value,
                                syncSerialBookmarksUseCase = callback.syncSerialBookmarksUseCase.value
                            )

                            "ru.calvovel.android.custom.rewind" -> RewindHandler(player)
                            "ru.calvovel.android.custom.fast_forward" -> FastForwardHandler(player)
                            "ru.calvovel.android.custom.seek_prev_chapter" -> SeekPrevChapterHandler(
                                player = player,
                                interactorController = callback.interactorController
                            )

                            "ru.calvovel.android.custom.seek_next_chapter" -> SeekNextChapterHandler(
                                player = player,
                                interactorController = callback.interactorController
                            )

                            "ru.calvovel.android.custom.start_chapter" -> StartChapterHandler(
                                player = player,
                                args = args,
                                bookPlayerXRepository = callback.bookPlayerXRepository.value
                            )

                            "ru.calvovel.android.custom.start_book" -> StartBookHandler(
                                player = player,
                                args = args,
                                coroutineDispatcherProvider = callback.coroutineDispatcherProvider,
                                bookPlayerXRepository = callback.bookPlayerXRepository.value,
                                stopTrackingChangeBookScenario = callback.stopTrackingChangeBookScenario.value,
                                stopTimerUseCase = callback.stopTimerUseCase.value,
                                audioBookmarkRepository = callback.audioBookmarkRepository.value,
                                syncSerialBookmarksUseCase = callback.syncSerialBookmarksUseCase.value,
                                playBookDatasource = callback.playBookDatasource.value
                            )

                            "ru.calvovel.android.custom.stop_and_clean" -> StopAndCleanHandler(
                                player = player,
                                bookPlayerXRepository = callback.bookPlayerXRepository.value,
                                cancelDownloadScopeUseCase = callback.cancelDownloadScopeUseCase.value,
                                releaseMediaControllerUseCase = callback.releaseMediaControllerUseCase.value,
                                playerXService = callback.playerXService,
                                getCurrentReasonToStopPlayerUseCase = callback.getCurrentReasonToStopUseCase.value,
                                playerStartAnalytics = callback.playerStartAnalytics.value
                            )

                            else -> null
                        }
                    }
            // The handler runs on the dispatcher from ui() while the mutex is still held, so the
            // next command starts only after this one returns.
            withContext(callback.coroutineDispatcherProvider.ui()) {
                // Two cases give RESULT_ERROR_NOT_SUPPORTED: no handler for the action, or
                // handle() returning null. Any other value from handle() is wrapped in a
                // SessionResult.
                commandHandler
                    ?.let { handler ->
                        handler.handle()?.let { SessionResult(it) }
                    } ?: SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED)
            }
        }
        // The future is set only after the lock is released and the handler has finished.
        settableFuture.set(result)
    }
}
