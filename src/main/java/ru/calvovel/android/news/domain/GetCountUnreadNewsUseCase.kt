package ru.calvovel.android.news.domain

import kotlinx.coroutines.flow.Flow

class GetCountUnreadNewsUseCase(private val repository: NewsRepository) {
    operator fun invoke(): Flow<Int> = repository.getCountUnread()
}
