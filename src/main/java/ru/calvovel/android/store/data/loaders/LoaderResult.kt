/*
 * Tags a loaded value as coming from cache or network.
 */
package ru.calvovel.android.store.data.loaders

sealed class LoaderResult<T> {
    abstract val data: T

    data class Cache<T>(override val data: T) : LoaderResult<T>()
    data class Network<T>(override val data: T) : LoaderResult<T>()
}
