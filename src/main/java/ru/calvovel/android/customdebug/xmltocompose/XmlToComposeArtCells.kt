package ru.calvovel.android.customdebug.xmltocompose

import androidx.compose.runtime.Composable

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.pricemapper.models.PriceOffer
import ru.calvovel.android.tiles.viewholder.model.ArtContent

/**
 * Подключение Compose-арта к существующему XML/RecyclerView-экрану без переписывания
 * всего экрана на Compose: composable-ячейка [ArtCell], элемент адаптера [item]
 * и делегат адаптера [delegateAdapter].
 */
object XmlToComposeArtCells {

    @Composable
    fun ArtCell(
        artContent: ArtContent,
        offer: PriceOffer?,
        onClick: (ArtCellClick) -> Unit,
    ) {
        XmlToComposeArtCell(artContent = artContent, offer = offer, onClick = onClick)
    }

    /**
     * Wraps the content so the Compose art can sit in a list next to items of other types.
     */
    fun item(artContent: ArtContent): DelegateAdapterItem = XmlToComposeArtAdapterItem(artContent)

    /**
     * Must be registered with the adapter so items created by item() have a delegate to render
     * them.
     */
    fun delegateAdapter(): DelegateAdapter<out DelegateAdapterItem, *> = XmlToComposeArtDelegateAdapter()
}
