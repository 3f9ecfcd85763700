/*
 * Models three request strategies as variants that each carry the art id, and create maps a
 * RequestDataStrategy onto the matching variant.
 */
package ru.calvovel.android.artfiles.domain

import ru.calvovel.android.requestdata.domain.RequestDataStrategy

sealed interface ArtFilesConfig {

    val artId: Long

    /**
     * Unlike the other two variants, this one carries no owner type.
     */
    data class ForceCache(
        override val artId: Long,
    ) : ArtFilesConfig

    data class ForceNetwork(
        override val artId: Long,
        val ownerType: ArtFilesOwnerType
    ) : ArtFilesConfig

    data class CacheOrNetwork(
        override val artId: Long,
        val ownerType: ArtFilesOwnerType
    ) : ArtFilesConfig

    companion object {

        /**
         * The when has no else branch, so it covers every RequestDataStrategy value. For example,
         * CACHE_OR_NETWORK with bookId 42 gives CacheOrNetwork(42, ownerType), while FORCE_CACHE
         * drops artFilesOwnerType.
         */
        fun create(
            bookId: Long,
            artFilesOwnerType: ArtFilesOwnerType,
            requestDataStrategy: RequestDataStrategy,
        ): ArtFilesConfig = when (requestDataStrategy) {
            RequestDataStrategy.FORCE_CACHE -> ForceCache(artId = bookId)
            RequestDataStrategy.FORCE_NETWORK -> ForceNetwork(
                artId = bookId,
                ownerType = artFilesOwnerType
            )

            RequestDataStrategy.CACHE_OR_NETWORK -> CacheOrNetwork(
                artId = bookId,
                ownerType = artFilesOwnerType
            )
        }
    }
}
