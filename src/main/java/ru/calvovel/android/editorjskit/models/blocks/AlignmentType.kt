package ru.calvovel.android.editorjskit.models.blocks

/**
 * Horizontal alignment of a block's text.
 */
enum class AlignmentType {
    LEFT,
    CENTER,
    RIGHT
}
