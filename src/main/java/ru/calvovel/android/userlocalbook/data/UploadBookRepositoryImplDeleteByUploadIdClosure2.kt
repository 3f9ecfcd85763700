/*
 * Body run by the repository's deleteByUploadId on the IO dispatcher: deletes the image file at
 * the path the DAO returns for that upload id, if any, then the row itself.
 */
package ru.calvovel.android.userlocalbook.data

import kotlinx.coroutines.CoroutineScope

internal class UploadBookRepositoryImplDeleteByUploadIdClosure2(
    private val repository: UploadBookRepositoryImpl,
    private val uploadId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.userLocalBookDao.getImagePathByUploadId(uploadId)?.let { imagePath ->
            repository.userFileExtractorHelper.deleteImageByPath(imagePath)
        }
        repository.userLocalBookDao.deleteByUploadId(uploadId)
    }
}
