/*
 * Contract for supplying locally held genres as a list of BaseGenre.
 */
package ru.calvovel.android.genres

import ru.calvovel.android.core.models.genre.BaseGenre

interface GenresDependencyProvider {
    fun getLocalGenres(): List<BaseGenre>
}
