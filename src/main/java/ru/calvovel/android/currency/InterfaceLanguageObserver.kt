/*
 * Process-wide registry of language callbacks, notified in the order they were added.
 */
package ru.calvovel.android.currency

object InterfaceLanguageObserver {
    /**
     * The singleton holds strong references, so each callback stays alive until it is removed.
     */
    private val callbacks = arrayListOf<InterfaceLanguageCallback>()

    fun addCallback(contentLanguageCallback: InterfaceLanguageCallback) {
        // Adding the same callback twice means it is notified twice, and one remove only drops a
        // single entry.
        callbacks.add(contentLanguageCallback)
    }

    fun removeCallback(contentLanguageCallback: InterfaceLanguageCallback) {
        callbacks.remove(contentLanguageCallback)
    }

    fun notifyLanguageUpdated() {
        callbacks.forEach { it.onInterfaceLanguageUpdated() }
    }
}
