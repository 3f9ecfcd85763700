package ru.calvovel.android.store.data.loaders

import kotlinx.coroutines.CompletableDeferred
import ru.calvovel.android.core.models.BaseGenre
import ru.calvovel.android.network.catalit.LTCatalitClient

/**
 * Completes the loader's deferred with the genres the manager delivered.
 */
internal class GenresLoadedCallback(
    private val genresDeferred: CompletableDeferred<List<BaseGenre>>
) : LTCatalitClient.SuccessHandlerData<List<BaseGenre>> {
    override fun handleSuccess(data: List<BaseGenre>) {
        genresDeferred.complete(data)
    }
}
