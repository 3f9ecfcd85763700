package ru.calvovel.android.reader.readernew.ui.components.selection

/**
 * What the selection popup shows: the action toolbar, or the colour palette opened from it.
 */
internal enum class PopupMode {
    Toolbar,
    Palette,
}
