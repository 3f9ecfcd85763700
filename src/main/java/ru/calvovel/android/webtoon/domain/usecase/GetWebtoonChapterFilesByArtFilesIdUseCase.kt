/*
 * Fetches the webtoon files that belong to an art file id and unwraps the Either result. On
 * failure it logs the error code at debug level, which may print as null, and returns an empty
 * list, so a failed request looks the same as an art file with no files.
 */
package ru.calvovel.android.webtoon.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.getCodeOrNull
import ru.calvovel.android.webtoon.domain.model.WebtoonFileDomain
import ru.calvovel.android.webtoon.domain.repo.WebtoonFileRepository

/**
 * Use case for getting webtoon files by parent art file id
 */
class GetWebtoonChapterFilesByArtFilesIdUseCase(
    private val webtoonFileRepository: WebtoonFileRepository,
    private val logger: Logger
) {
    suspend operator fun invoke(fileId: Long): List<WebtoonFileDomain> {
        return when (val result = webtoonFileRepository.getFilesByArtFileId(fileId)) {
            is Either.Left -> {
                logger.d("Error on getting files by fileId: $fileId with error code: ${result.value.getCodeOrNull()}")
                emptyList()
            }

            is Either.Right -> result.value
        }
    }
}
