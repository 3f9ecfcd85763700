package ru.calvovel.android.news.domain

import kotlinx.coroutines.flow.Flow

/** The stored news feed of the user. */
interface NewsRepository {
    /** The number of stored news not opened yet; a new value comes whenever it changes. */
    fun getCountUnread(): Flow<Int>

    suspend fun deleteAll()
}
