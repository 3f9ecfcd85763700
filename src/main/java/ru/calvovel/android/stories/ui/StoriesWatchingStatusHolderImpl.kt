package ru.calvovel.android.stories.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * Holds information about viewing the story
 */
internal class StoriesWatchingStatusHolderImpl : StoriesWatchingStatusHolder {
    /**
     * The state value itself is the watching flag; waiters only observe it.
     */
    private val watching = MutableStateFlow(false)

    override fun startStories() {
        // Setting the flag makes a repeated start a no-op instead of suspending or throwing.
        watching.value = true
    }

    override fun isWatching(): Boolean = watching.value

    override fun finishStories() {
        // Clearing the flag is idempotent, so finishing twice stays harmless.
        watching.value = false
    }

    override suspend fun waitUntilFinished() {
        // Suspends until the flag is cleared, letting the caller wait for finishStories without
        // holding any state.
        watching.first { !it }
    }
}
