/*
 * A block carrying an art payload together with the isListenApp flag.
 */
package ru.calvovel.android.editorjskit.models.blocks

data class EJArtBlock(
    override val data: EJArtData,
    val isListenApp: Boolean
) : EJBlock
