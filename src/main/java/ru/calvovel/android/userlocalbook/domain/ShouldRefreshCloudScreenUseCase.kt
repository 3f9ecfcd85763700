/*
 * Suspends until the repository answers whether the cloud screen should refresh after an upload.
 */
package ru.calvovel.android.userlocalbook.domain

class ShouldRefreshCloudScreenUseCase(private val repository: UploadBookRepository) {
    suspend operator fun invoke(): Boolean {
        return repository.shouldRefreshAfterUpload()
    }
}
