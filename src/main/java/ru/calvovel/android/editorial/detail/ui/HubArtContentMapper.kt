/*
 * Replaces the art content of book tiles with the entry stored under the tile's current hub id, as
 * a UnaryOperator over adapter items.
 */
package ru.calvovel.android.editorial.detail.ui

import java.util.function.UnaryOperator

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.tiles.presentation.model.TilesBookItem
import ru.calvovel.android.tiles.viewholder.model.ArtContent

internal class HubArtContentMapper(
    private val artContentByHubId: LinkedHashMap<Long, ArtContent>
) : UnaryOperator<DelegateAdapterItem> {
    override fun apply(item: DelegateAdapterItem): DelegateAdapterItem {
        val bookItem = item as? TilesBookItem
        val artContent = bookItem?.let {
            artContentByHubId[bookItem.artContent.hubId]
        }
        // Items that are not book tiles, and tiles whose hub id has no entry in the map, are
        // returned as the same instance.
        return if (bookItem != null && artContent != null) {
            bookItem.copy(artContent)
        } else item
    }
}
