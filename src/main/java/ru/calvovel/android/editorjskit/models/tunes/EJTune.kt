/*
 * Groups a block's tunes; it holds only an alignment tune, left by default.
 */
package ru.calvovel.android.editorjskit.models.tunes

data class EJTune(
    val alignmentTune: EJAlignmentTune = EJAlignmentTune()
)
