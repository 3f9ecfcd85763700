/*
 * Wraps a value so only the first getContentIfNotHandled call returns it, and every later call
 * returns null.
 */
package ru.calvovel.android.book.reviews

class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
