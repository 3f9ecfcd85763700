/*
 * Tells DiffUtil how to compare art items: identity by hubId, content by equals, and changes as a
 * per-field payload.
 */
package ru.calvovel.android.tiles.payload

import androidx.recyclerview.widget.DiffUtil

import ru.calvovel.android.tiles.viewholder.model.ArtContent

class ArtContentDiffUtil: DiffUtil.ItemCallback<ArtContent>() {
    override fun areItemsTheSame(oldItem: ArtContent, newItem: ArtContent): Boolean {
        return oldItem.hubId == newItem.hubId
    }

    override fun areContentsTheSame(oldItem: ArtContent, newItem: ArtContent): Boolean {
        return oldItem == newItem
    }

    /**
     * Note that the arguments go to make in the order new, then old.
     */
    override fun getChangePayload(oldItem: ArtContent, newItem: ArtContent): Any {
        return ArtContentPayload.make(newItem, oldItem)
    }
}
