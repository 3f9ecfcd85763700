/*
 * Wraps ArtContent as a delegate adapter item. The item's id is hubId, its compared content is the
 * ArtContent, and a change payload is built from the new and old content.
 */
package ru.calvovel.android.tiles.presentation.model

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.tiles.payload.ArtContentPayload
import ru.calvovel.android.tiles.viewholder.model.ArtContent

data class TilesBookItem(val artContent: ArtContent) : DelegateAdapterItem {
    override fun content(): Any = artContent
    override fun id(): Long = artContent.hubId

    override fun payload(newItem: Any): DelegateAdapterItem.Payloadable {
        return if (newItem is TilesBookItem) {
            // New content goes first and old content second. Any other item type falls back to the
            // interface's default payload.
            ArtContentPayload.make(newItem.artContent, artContent)
        } else {
            super.payload(newItem)
        }
    }
}
