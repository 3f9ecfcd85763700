package ru.calvovel.android.news.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import ru.calvovel.android.core.db.room.news.NewsDao
import ru.calvovel.android.core.models.room.News
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.PushApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.handleNetworkExceptions
import ru.calvovel.android.news.data.mapper.NewsDataMapper
import ru.calvovel.android.news.domain.NewsRepository

/** The news kept in the local database; the unread count is read again after each change. */
class NewsRepositoryImpl(
    private val newsDao: NewsDao,
    private val pushApi: PushApi,
    private val newsDataMapper: NewsDataMapper,
) : NewsRepository {

    private val countUnread = MutableStateFlow<Int?>(null)

    override fun getCountUnread(): Flow<Int> =
        countUnread.onStart { if (countUnread.value == null) countUnread.value = newsDao.getCountNotRead() }
            .filterNotNull()

    override suspend fun initCountUnread() {
        countUnread.value = newsDao.getCountNotRead()
    }

    /**
     * Replaces the stored news with the user's notification list. A news item opened before keeps
     * its opened flag (matched by ticket id); advertising and unknown kinds are not stored.
     */
    override suspend fun loadNews(): Either<NetworkFailure, List<News>> {
        val result = handleNetworkExceptions { pushApi.getPushList().payload.list }
        if (result !is Either.Right) return result as Either.Left
        val opened = newsDao.getAllNews().associate { it.ticketId to it.alreadyOpened }
        val newsList = result.value
            .map { newsDataMapper.map(it, opened[it.id] ?: News.NOT_READ) }
            .filter { it.type != null && it.type != "ad" }
        newsDao.deleteAll()
        newsDao.insertAll(newsList)
        countUnread.value = newsDao.getCountNotRead()
        return Either.Right(newsDao.getAllNews())
    }

    override suspend fun updateNews(news: News) {
        newsDao.updateViewed(news.id, News.OPENED)
        countUnread.value = newsDao.getCountNotRead()
    }

    override suspend fun deleteAll() {
        newsDao.deleteAll()
        countUnread.value = newsDao.getCountNotRead()
    }
}
