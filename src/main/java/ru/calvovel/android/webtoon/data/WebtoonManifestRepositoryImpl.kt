/*
 * Caches art file manifests per art id so repeated requests for a webtoon chapter reuse one fetch,
 * with a mutex serializing lookups and fetches.
 */
package ru.calvovel.android.webtoon.data

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import ru.calvovel.android.artfiles.domain.ArtFileManifestDomain
import ru.calvovel.android.artfiles.domain.link.GetArtFilesManifestUseCase
import ru.calvovel.android.core.models.artfiles.ArtTypeForLinkDomain
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.webtoon.domain.repository.WebtoonManifestRepository

class WebtoonManifestRepositoryImpl(
    private val getArtFilesManifestUseCase: GetArtFilesManifestUseCase
) : WebtoonManifestRepository {
    private val manifestCache = hashMapOf<Long, ArtFileManifestDomain?>()
    private val mutex = Mutex()

    override suspend fun fetchOrGetCachedManifest(
        artId: Long,
        artFileId: Long,
        isTrial: Boolean
    ): ArtFileManifestDomain? {
        mutex.withLock {
            // The key is artId alone, so a cached manifest is returned whatever artFileId or
            // isTrial are; getOrPut treats a stored null as absent, so a failed fetch is retried
            // on the next call.
            return manifestCache.getOrPut(artId) {
                getArtFilesManifestUseCase(artId, artFileId, isTrial, ArtTypeForLinkDomain.WEBTOON_CHAPTER).rightOrNull()
            }
        }
    }
}
