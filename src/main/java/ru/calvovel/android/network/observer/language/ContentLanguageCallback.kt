/*
 * Contract for listeners that are told when the content language is updated.
 */
package ru.calvovel.android.network.observer.language

interface ContentLanguageCallback {
    fun onContentLanguageUpdated()
}
