package ru.calvovel.android.reviews

/**
 * Wrapper for data that represents a one-time event.
 */
class Event<out T>(private val content: T) {

    /**
     * Set once and never reset, so the content can be taken out only once.
     */
    var hasBeenHandled = false
        private set

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // Returns null on the second and later calls, which also looks the same as content that is
        // itself null.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
