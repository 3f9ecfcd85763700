package ru.calvovel.android.webtoon.domain.repo

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.webtoon.domain.model.WebtoonFileDomain

/**
 * Repository for webtoon file data
 */
interface WebtoonFileRepository {
    /**
     * Get images by art file id for webtoon
     *
     * @param fileId art file id
     * @return [Either] with list of [WebtoonFileDomain] or [NetworkFailure]
     */
    suspend fun getFilesByArtFileId(fileId: Long): Either<NetworkFailure, List<WebtoonFileDomain>>
}
