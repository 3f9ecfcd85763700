/*
 * A block that wraps a header payload for the delegate adapter.
 */
package ru.calvovel.android.editorjskit.models.blocks

data class EJHeaderBlock(
    override val data: EJHeaderData
) : EJBlock
