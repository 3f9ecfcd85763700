/*
 * Pairs paragraph text with block tunes, which default to left alignment.
 */
package ru.calvovel.android.editorjskit.models.blocks

import ru.calvovel.android.editorjskit.models.tunes.EJTune

data class EJParagraphBlock(
    override val data: EJParagraphData,
    val tunes: EJTune = EJTune()
) : EJBlock
