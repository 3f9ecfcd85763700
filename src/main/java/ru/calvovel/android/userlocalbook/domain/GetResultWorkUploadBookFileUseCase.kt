/*
 * Returns the repository's Boolean upload-failure flow as is, without suspending or changing it.
 */
package ru.calvovel.android.userlocalbook.domain

import kotlinx.coroutines.flow.Flow

class GetResultWorkUploadBookFileUseCase(private val repository: UploadBookRepository)  {
    operator fun invoke(): Flow<Boolean> = repository.failUpload()
}
