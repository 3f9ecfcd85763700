package ru.calvovel.android.audioserialbookmark.data

import kotlinx.coroutines.withContext

/**
 * Runs the repository's bookmark work on the IO dispatcher each time it is invoked.
 */
internal class AudioSerialAutoBookmarkRepositoryImplClosure1x1(
    private val impl: AudioSerialAutoBookmarkRepositoryImpl
) : suspend (Unit) -> Unit {

    /**
     * Receives Unit, so each call repeats the same work with no per-call input.
     */
    override suspend fun invoke(p1: Unit) {
        // Suspends until the work finishes on the IO dispatcher, then resumes on the caller's
        // context.
        withContext(impl.dispatcherProvider.io(), AudioSerialAutoBookmarkRepositoryImplClosure1x1x1(impl))
    }
}
