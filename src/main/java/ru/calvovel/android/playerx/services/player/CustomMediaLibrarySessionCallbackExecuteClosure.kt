package ru.calvovel.android.playerx.services.player

import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Wait [jobInitWait] job to complete, execute [action] and set its result to [settableFuture]
 */
internal class CustomMediaLibrarySessionCallbackExecuteClosure<T>(
    private val jobInitWait: Job?,
    private val settableFuture: SettableFuture<T>,
    private val action: suspend () -> T
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs as the body of a coroutine; the future is set with the result once the wait and the
     * action both finish, or failed if either of them throws or is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A null job means nothing to wait for, so the action starts at once.
            jobInitWait?.join()
            val result = action.invoke()
            settableFuture.set(result)
        } catch (e: Throwable) {
            settableFuture.setException(e)
            throw e
        }
    }
}
