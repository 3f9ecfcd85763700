package ru.calvovel.android.store.data.loaders

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Launches two coroutines for requesting data from the cache and network
 * If network data comes before [delayForShowingCachedValues],
 * cache will never be displayed
 *
 * If network data comes late, the code that gets data from the cache will be cancelled
 *
 * The function returns either a single network result or a single cache result.
 * When both are received, only the first one that arrived will be returned.
 */
abstract class BaseDelayCacheLoader<T, R>(
    private val ioCoroutineScope: CoroutineScope
) {

    var cachedJob: Job? = null

    suspend fun loadDataWithDelayedCache(
        loadFromNetwork: suspend () -> R,
    ): LoaderResult<T> {
        // Only the first complete call counts, so whichever source finishes first decides the
        // result.
        val deferredResult = CompletableDeferred<LoaderResult<T>>()

        ioCoroutineScope.launch {
            // cache request
            // this coroutine will be cancelled if network response arrives before the delay ends
            cachedJob = ioCoroutineScope.launch {
                // The delay is measured from before the cache read, so a slow cache read does not
                // push display past seven seconds.
                val startTime = System.currentTimeMillis()
                val cacheData = getFromCache()

                // subtract the time already spent getting the cache from the delay
                val timeToWait = delayForShowingCachedValues - (System.currentTimeMillis() - startTime)
                // If the cache read took longer than the delay, timeToWait is zero or negative and
                // delay returns immediately.
                delay(timeToWait)

                // An empty cache never completes the result, so the caller keeps waiting for the
                // network.
                if (!isResultEmpty(cacheData)) {
                    deferredResult.complete(LoaderResult.Cache(cacheData))
                }
            }

            // network request
            val networkData = loadFromNetwork()
            val parsedNetworkData = getFromNetwork(networkData)

            // Has no effect if the cache result has already been delivered
            deferredResult.complete(LoaderResult.Network(parsedNetworkData))

            // cancel the cache request, as it will not be used
            cachedJob?.cancel()
        }

        // This suspends until either the network or a non-empty cache completes the result.
        return deferredResult.await()
    }

    abstract suspend fun getFromNetwork(response: R?): T

    abstract suspend fun getFromCache(): T

    abstract fun isResultEmpty(result: T?): Boolean

    companion object {
        /**
         * This is in milliseconds, so cached data can show after about seven seconds.
         */
        const val delayForShowingCachedValues = 7_000L
    }
}
