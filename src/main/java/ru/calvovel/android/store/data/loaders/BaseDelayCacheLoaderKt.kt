/*
 * Maps the data inside a LoaderResult while keeping its source, network or cache, as it was.
 */
@file:JvmName("BaseDelayCacheLoaderKt")

package ru.calvovel.android.store.data.loaders

fun <T, R> LoaderResult<T>.map(block: (T) -> R): LoaderResult<R> {
    return when (this) {
        is LoaderResult.Network<T> -> LoaderResult.Network(block(data))
        is LoaderResult.Cache<T> -> LoaderResult.Cache(block(data))
    }
}
