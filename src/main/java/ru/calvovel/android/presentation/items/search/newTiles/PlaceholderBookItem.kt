/*
 * A list item with no content of its own except a random UUID string.
 */
package ru.calvovel.android.presentation.items.search.newTiles

import java.util.UUID

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class PlaceholderBookItem(
    val uuid: String = UUID.randomUUID().toString()
): DelegateAdapterItem {
    override fun id(): Long {
        // The id is the UUID string's hash, widened to Long.
        return uuid.hashCode().toLong()
    }

    override fun content(): String = uuid
}
