/*
 * Registers and unregisters Delegate callbacks for reading progress.
 */
package ru.calvovel.android.ralvifen.di

interface ReadProgressManager {
    fun addDelegate(delegate: Delegate)
    fun removeDelegate(delegate: Delegate)
}
