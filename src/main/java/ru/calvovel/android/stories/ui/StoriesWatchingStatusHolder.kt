package ru.calvovel.android.stories.ui

/**
 * Holds information about watching the stories
 */
interface StoriesWatchingStatusHolder {
    /**
     * Start stories watching process
     */
    fun startStories()

    /**
     * The state of the stories going
     * @return true if the stories are being watched, false otherwise.
     */
    fun isWatching(): Boolean

    /**
     * Stop stories watching process
     */
    fun finishStories()

    /**
     * Suspends while the stories are being watched and returns at once when they are not.
     */
    suspend fun waitUntilFinished()
}
