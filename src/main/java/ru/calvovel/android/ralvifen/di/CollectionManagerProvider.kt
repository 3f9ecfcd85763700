/*
 * Lets callers register and unregister listeners for collection manager events.
 */
package ru.calvovel.android.ralvifen.di

interface CollectionManagerProvider {
    fun addListener(listener: CollectionManagerListener)
    fun removeListener(listener: CollectionManagerListener)
}
