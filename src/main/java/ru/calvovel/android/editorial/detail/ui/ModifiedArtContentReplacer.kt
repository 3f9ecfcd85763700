package ru.calvovel.android.editorial.detail.ui

import java.util.function.UnaryOperator
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.tiles.presentation.model.TilesBookItem
import ru.calvovel.android.tiles.viewholder.model.ArtContent

/**
 * Swaps a book tile for its modified version (matched by hubId); every other item stays as it is.
 */
internal class ModifiedArtContentReplacer(
    private val modifiedItemsByHubId: Map<Long, ArtContent>
) : UnaryOperator<DelegateAdapterItem> {
    override fun apply(item: DelegateAdapterItem): DelegateAdapterItem {
        if (item !is TilesBookItem) return item
        val modified = modifiedItemsByHubId[item.artContent.hubId] ?: return item
        return item.copy(artContent = modified)
    }
}
