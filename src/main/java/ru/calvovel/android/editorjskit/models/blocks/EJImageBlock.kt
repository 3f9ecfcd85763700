/*
 * A block that wraps an image payload for the delegate adapter.
 */
package ru.calvovel.android.editorjskit.models.blocks

data class EJImageBlock(
    override val data: EJImageData
) : EJBlock
