package ru.calvovel.android.news.domain

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** The unread news count for Java callers, read at once (blocks until the count is known). */
class GetCurrentUnreadJavaUseCase(private val repository: NewsRepository) {
    operator fun invoke(): Int = runBlocking { repository.getCountUnread().first() }
}
