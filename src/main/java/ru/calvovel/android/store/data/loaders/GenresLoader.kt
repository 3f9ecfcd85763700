/*
 * Wraps GenresManager's callback request in a suspend call through a CompletableDeferred. On
 * refresh, or with no root genres held, the manager's callbacks complete it; otherwise a copied
 * slice of rootGenres completes it at once.
 */
package ru.calvovel.android.store.data.loaders

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CompletableDeferred

import ru.calvovel.android.core.models.BaseGenre
import ru.calvovel.android.managers.GenresManager

class GenresLoader {
    private val genresManager = GenresManager.getInstance()
    suspend fun load(refresh: Boolean, offset: Int, count: Int): List<BaseGenre> {
        val genresDeferred = CompletableDeferred<List<BaseGenre>>()
        if (!genresManager.hasRootGenres() || refresh) {
            genresManager.requestGenres(GenresLoadedCallback(genresDeferred), GenresErrorCallback(genresDeferred))
        } else {
            val genres = genresManager.rootGenres
            if (offset > genres.size) {
                genresDeferred.complete(emptyList())
            } else if (offset + count < genres.size) {
                genresDeferred.complete(CopyOnWriteArrayList(genres.subList(offset, offset + count)))
            } else {
                genresDeferred.complete(CopyOnWriteArrayList(genres.subList(offset, genres.size)))
            }
        }
        return genresDeferred.await()
    }
}
