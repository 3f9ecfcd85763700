package ru.calvovel.android.editorjskit.models.blocks

/**
 * Style of a list block: ORDERED items are numbered.
 */
enum class ListType {
    ORDERED,
    UNORDERED
}
