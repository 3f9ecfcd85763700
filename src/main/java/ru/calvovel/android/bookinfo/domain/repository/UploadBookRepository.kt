/*
 * Declares the repository behind the upload use cases. Each call suspends and returns an Either,
 * with a NetworkFailure on the left when the request fails.
 */
package ru.calvovel.android.bookinfo.domain.repository

import java.io.File
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.my.BookUploadState
import ru.calvovel.android.network.foundation.utils.NetworkFailure

public interface UploadBookRepository {
    /**
     * Right(Unit) only signals success; no upload id is returned from this call.
     */
    public suspend fun uploadUserBookFile(file: File): Either<NetworkFailure, Unit>

    public suspend fun getUserUploadArts(): Either<NetworkFailure, List<BookInfoDomain>>

    public suspend fun getUploadState(uploadId: Long): Either<NetworkFailure, BookUploadState>
}
