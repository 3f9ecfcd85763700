/*
 * Builds OkHttp disk caches under the app cache directory and evicts their entries on the IO
 * dispatcher. Predicate removal walks the URLs of the shared cache, and any failure falls back to
 * evicting everything. Clearing swallows its own errors. The callback variant runs the same
 * removal in the injected scope, then calls back on the UI dispatcher.
 */
package ru.calvovel.android.network.foundation.utils.cache

import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Cache
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

public class OkhttpCacheImpl(
    private val context: Context,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val coroutineScope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.io()),
) : OkhttpCache {


    /**
     * A single Cache object is built on first read and shared by every later read.
     */
    public override val cache: Cache by lazy {
        val cacheDir = File(context.cacheDir, CACHE_DIR)
        Cache(cacheDir, cacheSize)
    }

    /**
     * Unlike cache, each read builds a new Cache object over this directory, so two reads give
     * distinct instances.
     */
    public override val userIndependentCache: Cache
        get() {
            val cacheDir = File(context.cacheDir, USER_INDEPENDENT_CACHE_DIR_NAME)
            return Cache(cacheDir, cacheSize)
        }

    public override suspend fun removeCacheIf(filter: (String) -> Boolean) {
        withContext(coroutineDispatcherProvider.io()) {
            try {
                // Calling remove on this iterator deletes the entry just returned by next, so only
                // URLs the filter accepts are evicted.
                val iterator = cache.urls()
                while (iterator.hasNext()) {
                    val url = iterator.next()
                    if (filter.invoke(url)) {
                        iterator.remove()
                    }
                }
            } catch (exception: Throwable) {
                // Any failure, including one thrown by the filter, evicts every entry instead of
                // leaving a partial removal.
                clearCache()
            }
        }
    }

    public override suspend fun clearCache() {
        withContext(coroutineDispatcherProvider.io()) {
            try {
                cache.evictAll()
            } catch (exception: Throwable) {
            }
        }
    }

    public override fun removeCacheJavaIf(filter: (String) -> Boolean, onSuccess: () -> Unit) {
        coroutineScope.launch {
            removeCacheIf(filter)
            // onSuccess runs once removal finishes, also when removal fell back to clearing the
            // cache.
            withContext(coroutineDispatcherProvider.ui()) {
                onSuccess.invoke()
            }
        }
    }

    public companion object {
        private const val CACHE_DIR = "network_cache"
        private const val USER_INDEPENDENT_CACHE_DIR_NAME = "user_independent_cache_dir"
        private const val cacheSize = 50L * 1024 * 1024 // 50 MiB
    }
}
