package ru.calvovel.android.audiobookmark.data

import kotlinx.coroutines.withContext

/**
 * Runs the repository's auto-bookmark work on the IO dispatcher.
 */
internal class AudioAutoBookmarkRepositoryImplClosure1x1(
    private val impl: AudioAutoBookmarkRepositoryImpl
) : suspend (Unit) -> Unit {

    /**
     * Unit argument is ignored; each call re-runs the work.
     */
    override suspend fun invoke(p1: Unit) {
        // Suspends the caller until the IO-dispatched block finishes, so callers never run it on
        // their own thread.
        withContext(impl.coroutineDispatcherProvider.io(), AudioAutoBookmarkRepositoryImplClosure1x1x1(impl))
    }
}
