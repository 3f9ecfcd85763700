/*
 * Keeps one process-wide list of content-language listeners and calls each of them, in the order
 * they were added, when notified.
 */
package ru.calvovel.android.network.observer.language

object ContentLanguageObserver {

    /**
     * Duplicates are kept, so a listener added twice is called twice.
     */
    private val contentLanguageCallbacks = ArrayList<ContentLanguageCallback>()

    fun addContentLanguageCallback(contentLanguageCallback: ContentLanguageCallback) {
        contentLanguageCallbacks.add(contentLanguageCallback)
    }

    fun notifyContentLanguageUpdated() {
        contentLanguageCallbacks.forEach {
            it.onContentLanguageUpdated()
        }
    }

    fun removeContentLanguageCallback(contentLanguageCallback: ContentLanguageCallback) {
        contentLanguageCallbacks.remove(contentLanguageCallback)
    }
}
