/*
 * Forwards a file Uri to the repository's book file upload and returns its Either result
 * unchanged.
 */
package ru.calvovel.android.userlocalbook.domain

import android.net.Uri
import ru.calvovel.android.core.utils.Either

class UploadUserBookFileUseCase(private val repository: UploadBookRepository) {
    suspend operator fun invoke(fileUri: Uri): Either<UploadError, Unit> =
        repository.uploadUserBookFile(fileUri)
}
