package ru.calvovel.android.news.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import ru.calvovel.android.core.db.room.news.NewsDao
import ru.calvovel.android.news.domain.NewsRepository

/** The news kept in the local database; the unread count is read again after each change. */
class NewsRepositoryImpl(private val newsDao: NewsDao) : NewsRepository {

    private val countUnread = MutableStateFlow<Int?>(null)

    override fun getCountUnread(): Flow<Int> =
        countUnread.onStart { if (countUnread.value == null) countUnread.value = newsDao.getCountNotRead() }
            .filterNotNull()

    override suspend fun deleteAll() {
        newsDao.deleteAll()
        countUnread.value = newsDao.getCountNotRead()
    }
}
