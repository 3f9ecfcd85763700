package ru.calvovel.android.userlocalbook.data

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

import ru.calvovel.android.core.db.room.userlocalbook.UserLocalBookDao
import ru.calvovel.android.userlocalbook.domain.UserLocalBookDomain

/**
 * Holds the DAO, clock, image storage and a channel that receives true whenever an unfinished
 * upload is removed.
 */
class UploadBookRepositoryImpl(
    internal val userLocalBookDao: UserLocalBookDao,
    internal val timeProvider: TimeProvider,
    internal val imageStorage: ImageStorage,
    internal val updatesChannel : Channel<Boolean>
) {
    /**
     * Suspends while collecting the DAO flow, so it returns only when that flow completes.
     */
    suspend fun checkAndDeleteNotUploadedUserLocalBook() {
        coroutineScope(UploadBookRepositoryImplCheckAndDeleteNotUploadedUserLocalBookClosure2(this))
    }

    internal suspend fun deleteByUploadId(uploadId: Int) {
        coroutineScope(UploadBookRepositoryImplDeleteByUploadIdClosure2(this, uploadId))
    }

    /**
     * Each list the DAO emits is mapped to domain objects; nothing is read until the flow is
     * collected.
     */
    suspend fun getUserUploadArtsFromDb(): Flow<List<UserLocalBookDomain>> =
        UploadBookRepositoryImplGetUserUploadArtsFromDbInlinedMapClosure(userLocalBookDao.getUserUploadArts())
}
