/*
 * Supplies a page of root genres. It uses GenresManager's cache when the cache exists and no
 * refresh is asked for; otherwise it makes a genres request and passes the callback result back
 * through a CompletableDeferred.
 */
package ru.calvovel.android.ui.fragments.store.main.data.loaders

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CompletableDeferred
import ru.calvovel.android.models.Genre
import ru.calvovel.android.network.catalit.GenresManager
import ru.calvovel.android.network.catalit.LTCatalitClient

class GenresLoader {
    private val genresManager = GenresManager.getInstance()
    suspend fun load(refresh: Boolean, offset: Int, count: Int): List<Genre>? {
        val result = CompletableDeferred<CopyOnWriteArrayList<Genre>?>()
        if (genresManager.hasRootGenres() && !refresh) {
            val rootGenres: List<Genre> = genresManager.rootGenres
            // Slices from offset to offset + count, cut at the end of the list: with 10 genres,
            // offset 8 and count 5 give indices 8 and 9.
            if (offset + count < rootGenres.size) {
                result.complete(CopyOnWriteArrayList(rootGenres.subList(offset, offset + count)))
            } else {
                result.complete(CopyOnWriteArrayList(rootGenres.subList(offset, rootGenres.size)))
            }
        } else {
            genresManager.requestGenres(
                object : LTCatalitClient.SuccessHandlerData<List<Genre>> {
                    override fun handleSuccess(data: List<Genre>) {
                        // The fetched list is returned whole, without applying offset or count; a
                        // failed request yields null.
                        result.complete(CopyOnWriteArrayList(data))
                    }
                },
                object : LTCatalitClient.ErrorHandler {
                    override fun handleError(errorCode: Int, message: String?) {
                        result.complete(null)
                    }
                })
        }
        return result.await()
    }
}
