package ru.calvovel.android.news.domain

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.models.room.News
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

/** The stored news feed of the user. */
interface NewsRepository {
    /** The number of stored news not opened yet; a new value comes whenever it changes. */
    fun getCountUnread(): Flow<Int>

    /** Reads the unread count from the stored news. */
    suspend fun initCountUnread()

    /** Downloads the user's news, stores them and returns the stored list. */
    suspend fun loadNews(): Either<NetworkFailure, List<News>>

    /** Marks the news as opened. */
    suspend fun updateNews(news: News)

    suspend fun deleteAll()
}
