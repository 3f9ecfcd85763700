/*
 * Contract between the upload use cases and the data layer for user book files. Hash and file
 * uploads take an Android Uri and yield Either of UploadError or Unit. The state query yields
 * Either of NetworkFailure or BookUploadState.
 */
package ru.calvovel.android.userlocalbook.domain

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.my.BookUploadState
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface UploadBookRepository {
    suspend fun getUploadState(uploadId: Long): Either<NetworkFailure, BookUploadState>
    suspend fun uploadUserFileHash(fileUri: Uri): Either<UploadError, Unit>
    suspend fun uploadUserBookFile(fileUri: Uri): Either<UploadError, Unit>
    suspend fun getUserUploadArtsFromDb(): Flow<List<UserLocalBookDomain>>
    suspend fun deleteAllUserLocalBook()
    /**
     * Unlike the upload calls, this takes the URI as a String and neither suspends nor returns a
     * result.
     */
    fun startWorkForUploadUserFile(fileUri: String)
    fun failUpload(): Flow<Boolean>
    suspend fun shouldRefreshAfterUpload(): Boolean
}
