/*
 * Supplies an art file manifest for an art id and art file id, with a trial flag, or null.
 */
package ru.calvovel.android.webtoon.domain.repository

import ru.calvovel.android.artfiles.domain.ArtFileManifestDomain

interface WebtoonManifestRepository {
    suspend fun fetchOrGetCachedManifest(artId: Long, artFileId: Long, isTrial: Boolean): ArtFileManifestDomain?
}
