/*
 * Wraps quote data as a block; unlike paragraphs, it has no tunes.
 */
package ru.calvovel.android.editorjskit.models.blocks

data class EJQuoteBlock(
    override val data: EJQuoteData
) : EJBlock
