/*
 * Clears stored news by suspending on the news repository's deleteAll.
 */
package ru.calvovel.android.account.domain.logout

import ru.calvovel.android.news.domain.NewsRepository

class ClearNewsUseCase(
    private val newsRepository: NewsRepository
) {

    suspend operator fun invoke() {
        newsRepository.deleteAll()
    }
}
