/*
 * Base for the tile view holders. onBind stores the content, position, list name and event
 * callback, then calls the subclass's setupContent, so subclasses and their click listeners can
 * read those fields. Subclasses report clicks through sendUserEvent, which does nothing until both
 * content and a callback are set. clearReferences drops the callback.
 */
package ru.calvovel.android.tiles.viewholder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.Content

abstract class TileViewHolder<T : ViewBinding, C : Content>(
    binding: T,
) : RecyclerView.ViewHolder(binding.root) {
    var userEventCallback: ((UserEvent) -> Unit)? = null
    var listName: String? = null
    var content: C? = null
    /**
     * -1 until the first onBind supplies a real position.
     */
    var contentPosition: Int = -1

    /**
     * After this call, sendUserEvent skips every event until the next onBind sets a callback.
     * Content, list name and position keep their last values.
     */
    fun clearReferences() {
        userEventCallback = null
    }

    open fun onBind(
        content: C,
        position: Int,
        payloads: List<Any> = emptyList(),
        listName: String? = null,
        userEventCallback: ((UserEvent) -> Unit)? = null,
    ) {
        this.content = content
        this.userEventCallback = userEventCallback
        this.listName = listName
        this.contentPosition = position
        setupContent(content, payloads)
    }

    /**
     * Returns the first payload that is a Payloadable, or null for an empty list or when none
     * match; other payload types are ignored.
     */
    fun extractPayload(payloads: List<Any>): DelegateAdapterItem.Payloadable? {
        return payloads.mapNotNull { it as? DelegateAdapterItem.Payloadable }.firstOrNull()
    }

    /**
     * Because the function is inline, the return inside the elvis exits sendUserEvent itself when
     * no content is bound, so block is not run. When the callback is null, the safe call skips
     * evaluating its argument, so block is not run then either.
     */
    inline fun <reified U : UserEvent> sendUserEvent(block: (C) -> U) {
        userEventCallback?.invoke(content?.let { block(it) } ?: return)
    }

    abstract fun setupContent(content: C, payloads: List<Any> = emptyList())
}

/**
 * True when absoluteAdapterPosition reports NO_POSITION, for example after the holder's item has
 * been removed from the adapter.
 */
fun RecyclerView.ViewHolder.isNoPosition(): Boolean = absoluteAdapterPosition == RecyclerView.NO_POSITION
