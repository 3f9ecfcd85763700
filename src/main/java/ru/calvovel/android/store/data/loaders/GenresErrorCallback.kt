package ru.calvovel.android.store.data.loaders

import kotlinx.coroutines.CompletableDeferred
import ru.calvovel.android.core.models.BaseGenre
import ru.calvovel.android.network.catalit.LTCatalitClient

/**
 * A failed genres request completes the loader with an empty list, so the store shows no genre
 * blocks instead of waiting forever.
 */
internal class GenresErrorCallback(
    private val genresDeferred: CompletableDeferred<List<BaseGenre>>
) : LTCatalitClient.ErrorHandler {
    override fun handleError(errorCode: Int, errorMessage: String?) {
        genresDeferred.complete(emptyList())
    }
}
