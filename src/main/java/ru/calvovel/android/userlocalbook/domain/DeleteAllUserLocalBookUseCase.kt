/*
 * Delegates to the repository's suspend operation that deletes the locally stored user books.
 */
package ru.calvovel.android.userlocalbook.domain

class DeleteAllUserLocalBookUseCase(private val repository: UploadBookRepository) {
    suspend operator fun invoke() {
        repository.deleteAllUserLocalBook()
    }
}
