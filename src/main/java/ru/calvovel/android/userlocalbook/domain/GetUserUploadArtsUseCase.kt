/*
 * Returns the repository's flow of stored user book lists; the suspend call only obtains the flow,
 * and collecting it is separate.
 */
package ru.calvovel.android.userlocalbook.domain

import kotlinx.coroutines.flow.Flow

class GetUserUploadArtsUseCase(private val repository: UploadBookRepository) {
    suspend operator fun invoke(): Flow<List<UserLocalBookDomain>> = repository.getUserUploadArtsFromDb()
}
