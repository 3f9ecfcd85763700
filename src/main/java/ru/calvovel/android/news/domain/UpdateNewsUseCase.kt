package ru.calvovel.android.news.domain

import ru.calvovel.android.core.models.room.News

class UpdateNewsUseCase(private val repository: NewsRepository) {
    /** Stores the news as opened. */
    suspend operator fun invoke(news: News) = repository.updateNews(news)
}
