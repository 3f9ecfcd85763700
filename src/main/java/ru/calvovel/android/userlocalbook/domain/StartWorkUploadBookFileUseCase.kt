/*
 * Passes a file URI string to the repository to start upload work, without suspending.
 */
package ru.calvovel.android.userlocalbook.domain

class StartWorkUploadBookFileUseCase(private val repository: UploadBookRepository)  {
    operator fun invoke(fileUri: String) = repository.startWorkForUploadUserFile(fileUri)
}
