package ru.calvovel.android.customdebug.xmltocompose

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.tiles.viewholder.model.ArtContent

/**
 * DelegateAdapterItem для heterogeneous-адаптера, чтобы отображать Compose-арты
 * рядом с элементами других типов.
 */
data class XmlToComposeArtAdapterItem(val artContent: ArtContent) : DelegateAdapterItem {
    /**
     * Both the content and the id come from artContent, so two items with the same hubId count as
     * the same entry.
     */
    override fun content(): Any = artContent
    /**
     * hubId serves as the stable id; items sharing a hubId will be treated as one.
     */
    override fun id(): Long = artContent.hubId
}
