/*
 * Supplies an IO dispatcher and a UI dispatcher behind one interface.
 */
package ru.calvovel.android.core.dispatcher

import kotlinx.coroutines.CoroutineDispatcher

interface CoroutineDispatcherProvider {
    fun io(): CoroutineDispatcher
    fun ui(): CoroutineDispatcher
}
