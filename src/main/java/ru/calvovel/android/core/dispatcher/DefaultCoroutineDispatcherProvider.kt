/*
 * Default provider that maps io to Dispatchers.IO and ui to Dispatchers.Main, the shared kotlinx
 * coroutine dispatchers.
 */
package ru.calvovel.android.core.dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultCoroutineDispatcherProvider : CoroutineDispatcherProvider {
    override fun io(): CoroutineDispatcher = Dispatchers.IO

    override fun ui(): CoroutineDispatcher = Dispatchers.Main
}
