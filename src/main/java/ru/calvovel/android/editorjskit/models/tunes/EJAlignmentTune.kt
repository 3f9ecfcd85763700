/*
 * Carries a block's alignment setting, which is left when none is given.
 */
package ru.calvovel.android.editorjskit.models.tunes

import ru.calvovel.android.editorjskit.models.blocks.AlignmentType

data class EJAlignmentTune(
    val alignment: AlignmentType = AlignmentType.LEFT
)
