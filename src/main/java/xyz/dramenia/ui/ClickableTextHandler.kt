/*
 * Holds callbacks by key and replays a value that arrived before its callback was registered. When
 * a callback is added and pendingValues already has that key, it is invoked once with that value,
 * any exception is ignored, and the pending entry is removed.
 */
package xyz.dramenia.ui

import java.util.LinkedHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ClickableTextHandler @Inject constructor() {
    val callbacks = LinkedHashMap<String,(Any?) -> Any?>()
    val pendingValues = LinkedHashMap<String,Any?>()
    fun <T>addCallback(key: String, callback: (Any?) -> T){
        callbacks[key] = callback
        pendingValues[key]?.let { pending ->
            try {
                callbacks[key]?.invoke(pending)
            }catch(e: Exception){
            }
            pendingValues.remove(key)
        }
    }
}
