package ru.calvovel.android.news.domain

class InitNewsCountUseCase(private val repository: NewsRepository) {
    suspend operator fun invoke() = repository.initCountUnread()
}
