/*
 * Process-wide registry of InterfaceLanguageCallback listeners in one shared list; notifying calls
 * each registered listener in registration order.
 */
package ru.calvovel.android.managers.helpers

object InterfaceLanguageObserver {
    @JvmField
    val callbacks: MutableList<InterfaceLanguageCallback> = mutableListOf()

    /**
     * Appends without a duplicate check, so a listener added twice is notified twice.
     */
    fun addContentLanguageCallback(contentLanguageCallback: InterfaceLanguageCallback) {
        callbacks.add(contentLanguageCallback)
    }

    fun notifyContentLanguageUpdated() {
        for (callback in callbacks) {
            callback.onInterfaceLanguageUpdated()
        }
    }

    fun removeContentLanguageCallback(contentLanguageCallback: InterfaceLanguageCallback) {
        callbacks.remove(contentLanguageCallback)
    }
}
