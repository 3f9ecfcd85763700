/*
 * Wraps GenreRepository.clear so callers can invoke it as a function.
 */
package ru.calvovel.android.genres.domain

import ru.calvovel.android.genre.GenreRepository

class GenresClearUseCase (private val genreRepository: GenreRepository) {
    operator fun invoke() {
        genreRepository.clear()
    }
}
