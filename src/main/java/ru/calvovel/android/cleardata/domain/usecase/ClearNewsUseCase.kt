/*
 * Suspending use case that asks the news repository to delete all news.
 */
package ru.calvovel.android.cleardata.domain.usecase

import ru.calvovel.android.news.domain.NewsRepository

class ClearNewsUseCase(
    private val newsRepository: NewsRepository
) {
    suspend operator fun invoke() {
        newsRepository.deleteAll()
    }
}
