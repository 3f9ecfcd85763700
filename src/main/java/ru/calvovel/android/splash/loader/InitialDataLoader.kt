/*
 * Declares one entry point that starts initial data loading.
 */
package ru.calvovel.android.splash.loader

interface InitialDataLoader {
    fun load()
}
