package ru.calvovel.android.stories.ui

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds information about viewing the story
 */
internal class StoriesWatchingStatusHolderImpl : StoriesWatchingStatusHolder {
    /**
     * The lock state itself is the watching flag; no coroutine holds it across a suspension.
     */
    private val mutex = Mutex()

    override fun startStories() {
        // tryLock makes a repeated start a no-op instead of suspending or throwing.
        mutex.tryLock()
    }

    override fun isWatching(): Boolean = mutex.isLocked

    override fun finishStories() {
        // Check first because unlocking a free Mutex throws IllegalStateException, so finishing
        // twice stays harmless.
        if (mutex.isLocked) {
            mutex.unlock()
        }
    }

    override suspend fun waitUntilFinished() {
        // Acquiring and releasing at once lets the caller wait for finishStories without keeping
        // the lock.
        mutex.withLock {}
    }
}
