/*
 * Loads news as a suspend call that delegates straight to the repository.
 */
package ru.calvovel.android.news.domain

class LoadNewsUseCase(private val repository: NewsRepository) {
    suspend operator fun invoke() = repository.loadNews()
}
