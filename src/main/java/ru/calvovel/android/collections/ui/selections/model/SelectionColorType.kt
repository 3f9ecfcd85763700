package ru.calvovel.android.collections.ui.selections.model

/** Background colour of a selection card; SelectionsMapper picks one from the item id. */
enum class SelectionColorType {
    GREEN,
    BLUE,
    ORANGE,
    GRAY
}
