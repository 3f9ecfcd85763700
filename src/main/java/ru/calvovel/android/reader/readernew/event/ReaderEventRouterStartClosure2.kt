package ru.calvovel.android.reader.readernew.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Collects positions arriving from the server while the owner is at least started.
 */
internal class ReaderEventRouterStartClosure2(
    private val owner: LifecycleOwner,
    private val router: ReaderEventRouter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Positions arriving while the owner is stopped are not collected; collection resumes when
        // it starts again.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            router.positionRepository.actualNewPositionFromServer.collect(router::emitPosition)
        }
    }
}
