/*
 * Body of the repository's periodic cleanup: collects the stored book list and, on each emission,
 * deletes rows older than ten minutes that have an upload id.
 */
package ru.calvovel.android.userlocalbook.data

import kotlinx.coroutines.CoroutineScope

internal class UploadBookRepositoryImplCheckAndDeleteNotUploadedUserLocalBookClosure2(
    private val repository: UploadBookRepositoryImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.getUserUploadArtsFromDb()
            .collect { list ->
                if (list.isEmpty()) {
                    return@collect
                }
                // Текущее время
                val currentTime = repository.timeUtils.currentTime

                // Фильтруем записи, которые старше 10 минут
                list.forEach {
                    // 600_000 ms is ten minutes, so a row with timeFirstUpload 1_000_000 is
                    // deleted once currentTime passes 1_600_000; rows without an upload id are
                    // kept.
                    if ((currentTime - it.timeFirstUpload) > 600_000L) {
                        // Удаляем книги с незавершённой загрузкой
                        it.userUploadId?.let { uploadId ->
                            repository.deleteByUploadId(uploadId)
                            // trySend does not suspend, so a signal that finds the buffer full is
                            // dropped.
                            repository.failUploadChannel.trySend(true)
                        }
                    }
                }
            }
    }
}
