package ru.calvovel.android.tiles.viewholder.mapper

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

/**
 * Interface for mapping to `ArtContent`
 */
interface BookInfoMapper {

    /**
     * @param info domain entity with book info
     * @return mapped content, or null
     */
    suspend fun map(
        info: BookInfoDomain,
        isSynced: Boolean,
        screen: TilesActionScreen?,
        currentFolderId: Long?,
        isSafeModeUnspecifiedOrEnabled: Boolean,
        isDraftRebrandingEnabled: Boolean
    ): ArtContent?
}
