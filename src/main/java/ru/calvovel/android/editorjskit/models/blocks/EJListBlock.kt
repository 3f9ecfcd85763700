/*
 * A block that wraps a list payload for the delegate adapter.
 */
package ru.calvovel.android.editorjskit.models.blocks

data class EJListBlock(
    override val data: EJListData
) : EJBlock
