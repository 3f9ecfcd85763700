package ru.calvovel.android.di.provider

import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.player.shared.SharedPlayerDependencyProvider
import ru.calvovel.android.playerx.services.player.PlayerXService

internal class PlayerDependencyProviderImpl(
    private val resourceUrlGenerator: BookCoverUrlGenerator,
) : SharedPlayerDependencyProvider {
    /**
     * Generation is delegated entirely to the cover URL generator for the given book id.
     */
    override fun generateHighQualityImageUrl(bookId: Long): ArtCover =
        resourceUrlGenerator.generateHighQualityImageUrl(bookId)

    /**
     * Exposes the service class so the shared player module can refer to it without depending on
     * it directly.
     */
    override fun getPlayerXServiceClass(): Class<*> = PlayerXService::class.java
}
