/*
 * An open button mapper that answers Read for every book and screen. It checks neither
 * availability, audio nor app configuration.
 */
package ru.calvovel.android.tiles.viewholder.mapper.open

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.tiles.viewholder.model.OpenButtonState
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

internal class ReadFreeOpenButtonStateMapperImpl : OpenButtonStateMapper {
    override fun map(
        bookInfo: BookInfoDomain,
        tilesActionScreen: TilesActionScreen?
    ): OpenButtonState {
        return OpenButtonState.Read
    }
}
